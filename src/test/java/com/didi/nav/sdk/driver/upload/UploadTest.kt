/*
 * Drives UploadEngine through its life cycle and checks the JSON record that DriverInfoBuilder
 * produces. The engine's task only releases a semaphore permit, so each permit counts one run, and
 * tryAcquire waits for the next run.
 */
package com.didi.nav.sdk.driver.upload

import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private val runs = Semaphore(0)
    private val engine = UploadEngine { runs.release() }

    /** Wakes the loop until it runs the task once more, for at most [millis]. */
    private fun wakeUntilRun(millis: Long = 2000): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            engine.wake()
            // Waking again on every 20 ms slice keeps nudging the loop until a run is seen or the
            // deadline passes.
            if (runs.tryAcquire(20, TimeUnit.MILLISECONDS)) return true
        }
        return false
    }

    @Test
    fun engineRunsPausesWakesAndStops() {
        // A one-minute wait means any later run within the test comes from wake, not the timer.
        // The first run still arrives at once after start.
        engine.setWaitMillis(60_000)
        engine.start()
        assertTrue(runs.tryAcquire(2, TimeUnit.SECONDS))
        assertTrue(engine.isRunning)
        assertTrue(wakeUntilRun())

        engine.setPaused(true)
        // While the engine is paused, repeated wakes produce no run within 300 ms.
        assertFalse(wakeUntilRun(300))
        engine.setPaused(false)
        assertTrue(wakeUntilRun())

        engine.setWaitMillis(10)
        engine.wake()
        // With a 10 ms wait the loop runs on its own, so five runs arrive within two seconds.
        assertTrue(runs.tryAcquire(5, 2, TimeUnit.SECONDS))

        engine.stop()
        assertTrue(engine.isStopped)
        assertFalse(engine.isRunning)
        // The sleep lets a run that was in flight at stop finish before leftover permits are
        // drained, so the next check sees only runs started after stop.
        Thread.sleep(100)
        runs.drainPermits()
        assertFalse(runs.tryAcquire(200, TimeUnit.MILLISECONDS))

        // reset clears the stopped flag, so the same engine can be started again.
        engine.reset()
        assertFalse(engine.isStopped)
        engine.start()
        assertTrue(runs.tryAcquire(2, TimeUnit.SECONDS))
        engine.stop()
    }

    @Test
    fun builderMakesTheRecord() {
        val builder = DriverInfo.DriverInfoBuilder().setDriverId("d1").setOrderId("o1")
            .setLatitude(39.9).setSpeed(12.5f).setRouteIds(listOf(7)).setStatus(2)
        val first = Gson().toJsonTree(builder.build()) as JsonObject
        // The same builder is built twice, and only status changes between the records. platform
        // comes out as "Android" although no setter is called for it.
        val second = Gson().toJsonTree(builder.setStatus(3).build()) as JsonObject

        assertEquals("d1", first["driverId"].asString)
        assertEquals("o1", first["orderId"].asString)
        assertEquals(39.9, first["latitude"].asDouble, 0.0)
        assertEquals(12.5f, first["speed"].asFloat, 0f)
        assertEquals(7, first["routeIds"].asJsonArray[0].asInt)
        assertEquals("Android", first["platform"].asString)
        assertEquals(2, first["status"].asInt)
        assertEquals(3, second["status"].asInt)
    }
}
