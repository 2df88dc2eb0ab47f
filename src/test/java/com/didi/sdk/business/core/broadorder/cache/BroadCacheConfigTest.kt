/*
 * Checks that BroadCacheConfig's cache expiry follows its toggle's cache_expire_time_second param
 * converted to milliseconds, and falls back to an hour when the toggle is removed.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BroadCacheConfigTest : ToggleServerTest() {

    @Test
    fun expiryFollowsTheExperimentParamAndFallsBackToAnHour() {
        // This first read happens before any toggle is set, and its value is not asserted.
        BroadCacheConfig.cacheExpireTimeMs
        setToggle("kfdriver_broadorder_cache", true, mapOf("cache_expire_time_second" to 1200))
        // 1200 seconds times 1000 gives 1,200,000 ms, while the fallback is 3600 times 1000.
        refreshUntil { BroadCacheConfig.cacheExpireTimeMs == 1_200_000L }
        removeToggle("kfdriver_broadorder_cache")
        refreshUntil { BroadCacheConfig.cacheExpireTimeMs == 3_600_000L }
    }
}
