/*
 * Checks DLocationThreadDispatcherManager, a registry of named ThreadDispatcher threads, together
 * with the dispatchers themselves. Tasks posted with runDsl run in order on a thread named after
 * the dispatcher, and dsl has run its block by the time it returns. A throwing task is logged, or
 * passed to a handler if one is set, and the thread goes on with the next task. stopAllDispatchers
 * empties the registry, and later posts return false. Latches wait for work posted to the other
 * threads.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThreadDispatchersTest {

    @Test
    fun namedDispatchersRunTheirWorkLogTheirFailuresAndStopTogether() {
        val manager = DLocationThreadDispatcherManager
        val dispatcher = manager.createDispatcher("test_a")
        // createDispatcher registers the dispatcher under its name, so lookups by that name return
        // the same instance.
        assertSame(dispatcher, manager.getDispatcher("test_a"))
        assertSame(dispatcher, manager.getOrCreateDispatcher<ThreadDispatcher>("test_a"))
        // safeUse runs the block with the manager as its receiver, and a dispatcher created inside
        // it is registered as well.
        val other = manager.safeUse { getDispatcher("test_b") ?: createDispatcher("test_b") }
        assertSame(other, manager.getDispatcher("test_b"))

        val ran = mutableListOf<String>()
        val done = CountDownLatch(1)
        // The first task records its thread name, which equals the dispatcher's name.
        dispatcher.runDsl { ran.add(Thread.currentThread().name) }
        dispatcher.runDsl { ran.add("second"); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("test_a", "second"), ran)
        // The block has run by the time dsl returns, and dsl returns the dispatcher itself.
        assertSame(dispatcher, dispatcher.dsl { ran.add("now") })
        assertEquals("now", ran.last())

        val logged = CountDownLatch(1)
        // The log dispatcher writes the failure to DLS/NewLoc and then runs the next task, which
        // releases the latch.
        logWorkThreadDispatcher.post(Runnable { throw IllegalStateException("task failed") })
        logWorkThreadDispatcher.post(Runnable { logged.countDown() })
        assertTrue(logged.await(5, TimeUnit.SECONDS))
        assertTrue(ShadowLog.getLogsForTag("DLS/NewLoc").single().msg.contains("task failed"))
        // The shared ordinary dispatcher is registered under the name Ordinary.
        assertSame(ordinaryWorkThreadDispatcher, manager.getDispatcher("Ordinary"))

        // After stopping, the names are unregistered and a stopped dispatcher refuses posts by
        // returning false.
        manager.stopAllDispatchers()
        assertNull(manager.getDispatcher("test_a"))
        assertFalse(dispatcher.post(Runnable {}))
    }

    @Test
    fun aThrowingTaskGoesToTheHandlerAndTheThreadRunsOn() {
        val dispatcher = ThreadDispatcher("test_c")
        val caught = mutableListOf<Throwable>()
        // The handler receives the throwable, and the second task still runs afterwards.
        dispatcher.setExceptionHandler { _, e -> caught.add(e) }
        val done = CountDownLatch(1)
        dispatcher.post(Runnable { throw IllegalStateException("boom") })
        dispatcher.post(Runnable { done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("boom", caught.single().message)
        // Stops the thread this test started.
        dispatcher.stop()
    }
}
