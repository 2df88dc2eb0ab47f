/*
 * getLocationService returns LocationService.getInstance() directly, so callers get whatever that
 * lookup yields.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

/**
 * 获取定位依赖服务
 */
object LocationServiceProvider {
    fun getLocationService(): LocationService {
        return LocationService.getInstance()
    }
}
