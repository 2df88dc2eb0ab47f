/*
 * The contextProviderService getter has no backing field, so each read calls
 * ContextProviderService.getInstance().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

/**
 * 获取Context依赖服务
 */
object ContextProviderServiceProvider {
    val contextProviderService: ContextProviderService
        get() = ContextProviderService.getInstance()
}
