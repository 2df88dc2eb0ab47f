/*
 * Polling helpers shared by the tests. One pumps the main looper until a condition holds. The
 * other returns only the analytics events recorded while a block runs.
 */
package com.peltelin.driver.stub

import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.common.record.Event
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper's due work until [done] holds, failing after [timeoutMs]. */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Due main-looper work runs before each check, so that posted callbacks can make done
        // true. The timeout uses wall-clock time because the paused looper's clock does not move
        // by itself.
        ShadowLooper.idleMainLooper()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The analytics events tracked while [block] runs. */
fun tracked(block: () -> Unit): List<Event> {
    val last = Omega.getRecentEvents().lastOrNull()
    block()
    val now = Omega.getRecentEvents()
    // The match is by identity, so equal events recorded earlier cannot be mistaken for the
    // marker. If last was null or is no longer in the list, indexOfFirst gives -1 and the drop of
    // 0 returns every recent event.
    return now.drop(now.indexOfFirst { it === last } + 1)
}
