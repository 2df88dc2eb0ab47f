/*
 * Each read of appInfoService forwards to AppInfoService.getInstance(), with no stored field.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

/**
 * 获取App信息依赖服务
 */
object AppInfoServiceProvider {
    val appInfoService: AppInfoService
        get() = AppInfoService.getInstance()
}
