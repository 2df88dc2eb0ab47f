/*
 * Tests IdleWorker, which runs a task once, either when the main thread goes idle or after a
 * fallback delay. It also tests the two toggle-backed settings classes that gate idle actions. The
 * class extends ToggleServerTest to set and remove toggles, and refreshUntil waits until fetched
 * values show up, since they change asynchronously. Robolectric's paused main looper lets the
 * tests drive time and idleness by hand.
 */
package com.didi.sdk.foundation.push.didi.idle

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushIdleTest : ToggleServerTest() {

    /**
     * Counts task runs; every test expects at most one.
     */
    private var runs = 0
    private val task = object : IdleWorker.Task {
        override fun execute() { runs++ }
    }

    @Test
    fun idleWorkerRunsOnceWhenTheMainThreadFallsIdle() {
        IdleWorker(task).start()
        // The posted message gives the looper work, so idle() drains it and the looper then falls
        // idle, which runs the task once.
        Handler(Looper.getMainLooper()).post { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        // Ten more seconds of looper time bring no second run, so the task runs only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, runs)
    }

    @Test
    fun idleWorkerFallsBackAfterItsDelayAndStopCancelsIt() {
        IdleWorker(task, 800).start()
        // With the clock moved past the 800 ms delay, the task has run by the time the looper
        // idles.
        ShadowSystemClock.advanceBy(Duration.ofMillis(800))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)

        // Stopping right after starting cancels the pending run, so runs stays at 1 even after ten
        // seconds.
        IdleWorker(task, 800).apply { start(); stop() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, runs)
    }

    @Test
    fun idleActionNeedsTheToggleAndBothWhiteLists() {
        val toggle = "kfdriver_push_idle_action"
        // The brand list "x,all" contains "all" and the model list names this device's model; both
        // lists match, so the idle action is allowed.
        setToggle(toggle, true, mapOf("back_time_ms" to 800, "white_brands" to "x,all", "white_models" to Build.MODEL))
        refreshUntil { PushIdleActionApollo.getBackTimeMs() == 800 }
        assertTrue(PushIdleActionApollo.allowIdleAction())
        // The brand list "x" matches nothing, so the action is refused even though the model list
        // is "all"; both lists must match.
        setToggle(toggle, true, mapOf("back_time_ms" to 900, "white_brands" to "x", "white_models" to "all"))
        refreshUntil { PushIdleActionApollo.getBackTimeMs() == 900 }
        assertFalse(PushIdleActionApollo.allowIdleAction())
        removeToggle(toggle)
        // With the toggle gone, the back time returns to 5000 and the idle action is refused.
        refreshUntil { PushIdleActionApollo.getBackTimeMs() == 5000 }
        assertFalse(PushIdleActionApollo.allowIdleAction())
    }

    @Test
    fun optActionControlFollowsTheToggleWithAMinimumInterval() {
        val toggle = "hhdriver_push_opt_action_control"
        setToggle(toggle, true, mapOf("min_interval" to 1200))
        refreshUntil { PushOptActionControlApollo.getMinInterval() == 1200 }
        assertTrue(PushOptActionControlApollo.enableOptActionControl())
        setToggle(toggle, true, mapOf("min_interval" to 0))
        // A min_interval of 0 is expected to read back as 3000 rather than 0.
        refreshUntil { PushOptActionControlApollo.getMinInterval() == 3000 }
        removeToggle(toggle)
        refreshUntil { !PushOptActionControlApollo.enableOptActionControl() }
    }
}
