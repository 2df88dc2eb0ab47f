/*
 * getToggleService returns ToggleService.getInstance() per call, holding no state of its own.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

/**
 * 获取开关依赖服务
 */
object ToggleServiceProvider {
    fun getToggleService(): ToggleService {
        return ToggleService.getInstance()
    }
}
