/*
 * getConfigService forwards to ConfigService.getInstance() on each call, keeping no reference.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

/**
 * 获取配置依赖服务
 */
object ConfigServiceProvider {
    fun getConfigService(): ConfigService {
        return ConfigService.getInstance()
    }
}
