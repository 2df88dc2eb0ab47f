/*
 * Declares the callbacks a container implements to report its module name and its load success or
 * failure.
 */
package com.didi.sdk.foundation.drn.container

import com.didi.drn.business.delegate.LoadResult

interface IRNContainer {
    /**
     * 模块名称
     */
    fun getModuleName(): String

    /**
     * 加载成功回调
     */
    fun onLoadSuccess(result: LoadResult?)

    /**
     * 加载失败回调
     */
    fun onLoadError(result: LoadResult?)
}
