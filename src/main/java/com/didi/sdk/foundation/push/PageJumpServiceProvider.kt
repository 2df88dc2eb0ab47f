/*
 * getPageJumpService hands back PageJumpService.getInstance() on each call without caching it
 * locally.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

/**
 * 获取页面跳转依赖服务
 */
object PageJumpServiceProvider {
    fun getPageJumpService(): PageJumpService {
        return PageJumpService.getInstance()
    }
}
