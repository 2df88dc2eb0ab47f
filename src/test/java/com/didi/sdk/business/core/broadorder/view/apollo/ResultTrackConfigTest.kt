/*
 * Checks that ResultTrackConfig.allowTrack is false while its toggle is absent, and becomes true
 * once the stub server serves the toggle and the toggles are refreshed.
 */
package com.didi.sdk.business.core.broadorder.view.apollo

import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultTrackConfigTest : ToggleServerTest() {

    @Test
    fun allowTrackFollowsItsToggleAndIsOffWithoutIt() {
        assertFalse(ResultTrackConfig.allowTrack())
        setToggle("hhdriver_broadorder_result_notify_perf_track", true)
        refreshUntil { ResultTrackConfig.allowTrack() }
    }
}
