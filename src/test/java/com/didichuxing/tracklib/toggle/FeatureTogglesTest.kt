/*
 * Checks that FeatureToggles reads its switches and limits from toggles served by the
 * ToggleServerTest base. The base sets or removes a toggle, then refreshes until the given
 * condition holds. Limits may arrive as numbers or as numeric strings. A disabled or missing
 * toggle gives each getter its default.
 */
package com.didichuxing.tracklib.toggle

import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureTogglesTest : ToggleServerTest() {

    @Test
    fun switchesFollowTheServedToggles() {
        setToggle("tracks_open_exempt_distraction", true)
        setToggle("tracks_config_limit_map", true, mapOf("enable_network_cache" to 1, "enable_log" to 2,
            "omega_limit_heart_beat" to 0.5, "omega_limit_common" to "0.2"))
        // The condition covers both toggles, so the asserts run only after both have been picked
        // up.
        refreshUntil { FeatureToggles.isDistractionExemptOpen() && FeatureToggles.getCommonLimit() == 0.2f }
        assertTrue(FeatureToggles.isNetworkCacheEnabled())
        assertFalse(FeatureToggles.isLogEnabled()) // only exactly 1 switches it on
        assertEquals(0.5f, FeatureToggles.getHeartBeatLimit(), 0f)
    }

    @Test
    fun switchesGiveTheirDefaultsWhenAbsentOrOff() {
        removeToggle("tracks_open_exempt_distraction")
        // The map toggle is off, so its params are ignored. Logging stays off, and the limits fall
        // back to 0.05 and 0.001.
        setToggle("tracks_config_limit_map", false, mapOf("enable_log" to 1, "omega_limit_common" to 0.3))
        refreshUntil { !FeatureToggles.isDistractionExemptOpen() && FeatureToggles.getCommonLimit() == 0.05f }
        assertFalse(FeatureToggles.isNetworkCacheEnabled())
        assertFalse(FeatureToggles.isLogEnabled())
        assertEquals(0.001f, FeatureToggles.getHeartBeatLimit(), 0f)
    }
}
