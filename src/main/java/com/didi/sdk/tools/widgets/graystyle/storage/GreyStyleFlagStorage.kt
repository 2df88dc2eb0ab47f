package com.didi.sdk.tools.widgets.graystyle.storage

/**
 * 存储是否须应用灰色界面的接口
 */
interface GreyStyleFlagStorage {
    /**
     * 尝试获取是否需要应用灰度界面的标志
     */
    fun getGreyFlag(): Boolean

    /**
     * 存储 flag 这个标识
     */
    fun saveGreyFlag(flag: Boolean)
}
