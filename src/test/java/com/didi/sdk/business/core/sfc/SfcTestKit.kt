/*
 * Shared helpers for the SFC Robolectric tests: a polling wait that keeps draining the main
 * looper, and a view lookup that fails at once when the view is absent.
 */
package com.didi.sdk.business.core.sfc

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: the app's requests answer on other threads and post back. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Gives up with an assertion failure after ten seconds; the check reruns after each 10 ms
        // sleep.
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** The view of [id] under this one; it must be there. */
fun <T : android.view.View> android.view.View.find(id: Int): T = findViewById<T>(id)!!
