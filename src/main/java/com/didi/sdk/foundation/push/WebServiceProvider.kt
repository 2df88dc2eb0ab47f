/*
 * getWebService delegates to WebService.getInstance() each time it is called, caching nothing.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

/**
 * 获取Web页依赖服务
 */
object WebServiceProvider {
    fun getWebService(): WebService {
        return WebService.getInstance()
    }
}
