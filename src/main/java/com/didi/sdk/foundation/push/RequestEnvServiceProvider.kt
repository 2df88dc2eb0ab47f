/*
 * Each call to getRequestEnvService forwards to RequestEnvService.getInstance(); this object holds
 * no state.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

/**
 * 获取请求环境依赖服务
 */
object RequestEnvServiceProvider {
    fun getRequestEnvService(): RequestEnvService {
        return RequestEnvService.getInstance()
    }
}
