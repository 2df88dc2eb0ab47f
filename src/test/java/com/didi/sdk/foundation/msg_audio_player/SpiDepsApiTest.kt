/*
 * Queues byte-array TTS tasks through SpiDepsApi's trip and DMC entry points with one listener,
 * mapping each returned task id to a name so the events read as words.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.os.Looper
import com.didi.sdk.business.api.TTServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {

    private val events = mutableListOf<Pair<String, Int>>()
    private val names = mutableMapOf<Int, String>()
    private val listener = object : TTServiceProvider.Listener {
        override fun onStart(taskId: Int) { events.add("start" to taskId) }
        override fun onComplete(taskId: Int) { events.add("done" to taskId) }
        override fun onCancel(taskId: Int) { events.add("cancel" to taskId) }
    }

    private fun play(name: String, priority: Int, trip: Boolean = false) {
        val voice = ByteArray(3200)
        val id = if (trip) SpiDepsApi.playTtsFromTrip(voice, priority, listener, name, null)
        else SpiDepsApi.playTtsFromDmc(voice, priority, listener, name, "ext")
        names[id] = name
    }

    @Test
    fun ttsPlaysOneAtATimeByPriorityAndCancels() {
        play("a", TTServiceProvider.PRIORITY_NORMAL)
        play("low", TTServiceProvider.PRIORITY_LOW, trip = true)
        play("high", TTServiceProvider.PRIORITY_HIGH)
        play("dropped", TTServiceProvider.PRIORITY_HIGH, trip = true)
        // Cancelling a task that is still queued yields a cancel with no start.
        SpiDepsApi.cancelTtsTask(names.entries.first { it.value == "dropped" }.key)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        SpiDepsApi.cancelTtsTask(names.entries.first { it.value == "high" }.key)
        // Cancelling high while it plays lets the queued low task start and finish within the next
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Trace: a starts at once and high outranks low in the queue; dropped is cancelled before
        // a ends; high then plays until it is cancelled, and low goes last.
        assertEquals(listOf("start a", "cancel dropped", "done a", "start high", "cancel high", "start low", "done low"), events.map { it.first + " " + names[it.second] })
    }

    @Test
    fun driverUrlComesFromTheRequestEnvironment() {
        // The driver URL is the request environment's base with a trailing slash.
        assertEquals("https://api.driver.example/", SpiDepsApi.getApiV1DriverUrl())
    }
}
