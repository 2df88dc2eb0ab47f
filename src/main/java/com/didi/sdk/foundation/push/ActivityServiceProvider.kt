/*
 * Each read of activityService calls ActivityService.getInstance() anew; nothing is cached here.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

/**
 * 获取Activity依赖服务
 */
object ActivityServiceProvider {
    val activityService: ActivityService
        get() = ActivityService.getInstance()
}
