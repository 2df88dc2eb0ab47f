/*
 * Each getDriverInfoService call delegates straight to DriverInfoService.getInstance(), storing
 * nothing in between.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

/**
 * 获取司机信息依赖服务
 */
object DriverInfoServiceProvider {
    fun getDriverInfoService(): DriverInfoService {
        return DriverInfoService.getInstance()
    }
}
