/*
 * Contract for the bombed-order schedule notice dialog: callers set a nullable click listener and
 * ask isIntercepted; clicks report a type and a Bundle.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * 被炸订单排期告知弹窗控制器
 */
interface OrderBoomInterceptController {

    /**
     * 设置弹窗监听
     */
    fun proxyInterceptDialogListener(onDialogListener: OnDialogListener?)

    /**
     * 判断是否拦截
     */
    fun isIntercepted(): Boolean

    interface OnDialogListener {
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    companion object {
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }
}
