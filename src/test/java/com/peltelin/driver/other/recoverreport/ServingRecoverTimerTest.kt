/*
 * Drives ServingRecoverTimer on Robolectric's paused main looper and uses RecoverReportManager's
 * last time as the trace of each heartbeat. The test resets that value to 0 before advancing
 * virtual time, so each assertion shows whether a write happened in that step. After onDestroy no
 * further write may come.
 */
package com.peltelin.driver.other.recoverreport

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServingRecoverTimerTest {

    @Test
    fun heartbeatWritesTheAliveTimeEvery15sUntilDestroyed() {
        val looper = shadowOf(Looper.getMainLooper())
        // The value is in seconds because the stored alive time is compared in seconds.
        val before = System.currentTimeMillis() / 1000
        ServingRecoverTimer.startTimer()
        // The first write happens as soon as the work queued by startTimer runs, not after a
        // period.
        ShadowLooper.idleMainLooper()
        assertTrue(RecoverReportManager.getLastTime() >= before)

        RecoverReportManager.updateLastTime(0)
        // 14 s is one second short of the 15 s period, so no tick has fired yet.
        looper.idleFor(Duration.ofSeconds(14))
        assertEquals(0, RecoverReportManager.getLastTime())
        // The tick at 15 s writes the current time again.
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(RecoverReportManager.getLastTime() >= before)

        ServingRecoverTimer.onDestroy()
        RecoverReportManager.updateLastTime(0)
        // 60 s covers four periods, and none of them may write after destroy.
        looper.idleFor(Duration.ofSeconds(60))
        assertEquals(0, RecoverReportManager.getLastTime())
    }
}
