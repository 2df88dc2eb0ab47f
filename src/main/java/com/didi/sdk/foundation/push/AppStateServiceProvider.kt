/*
 * getAppStateService returns whatever AppStateService.getInstance() yields, fetched again on each
 * call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

/**
 * 获取App前后台状态依赖服务
 */
object AppStateServiceProvider {
    fun getAppStateService(): AppStateService {
        return AppStateService.getInstance()
    }
}
