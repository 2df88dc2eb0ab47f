/*
 * Keeps the broadcast-order cache expiry, which an Apollo toggle sets. On first access, init gets
 * the toggle, registers refreshConfig as its update callback, then applies the current value once.
 * cacheExpireTimeMs gives the latest value in milliseconds.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.Logger
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

/**
 * 读取播单缓存时间的 Apollo 配置
 */
object BroadCacheConfig {
    private const val TAG = "BroadCacheApollo"

    // 播单缓存更新的最长时间
    private const val MAX_ORDER_LIFE_SECOND = 60 * 60

    private var cacheExpireTimeSecond: Int = 0

    val cacheExpireTimeMs: Long
        @JvmStatic get() {
            // Converting to Long before multiplying avoids Int overflow: 3600 seconds becomes
            // 3600000 ms.
            return cacheExpireTimeSecond.toLong() * 1000L
        }

    init {
        val toggle = ApolloManager.getInstance()
            .getToggle("kfdriver_broadorder_cache") { refreshConfig(it) }
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        // Passes MAX_ORDER_LIFE_SECOND (3600) as the default to getParam.
        cacheExpireTimeSecond =
            toggle.experiment
                .getParam("cache_expire_time_second",
                    MAX_ORDER_LIFE_SECOND)
        Logger.getInstance().i(
            TAG,
            "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond"
        )
    }

}
