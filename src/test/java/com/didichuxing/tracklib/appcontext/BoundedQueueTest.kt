/*
 * Checks BoundedQueue. When an add would exceed the capacity, it drops its oldest entry and passes
 * that entry to a listener. It also ignores null adds, hands out snapshot copies and drains in
 * order.
 */
package com.didichuxing.tracklib.appcontext

import org.junit.Assert.assertEquals
import org.junit.Test

class BoundedQueueTest {

    @Test
    fun evictsOldestFirstAndTellsListener() {
        val evicted = mutableListOf<String>()
        val queue = BoundedQueue<String>(2) { evicted.add(it) }
        // With capacity 2 the null is skipped, so only c pushes out a.
        listOf("a", "b", null, "c").forEach { queue.add(it) }
        assertEquals(listOf("a"), evicted)
        assertEquals("b", queue.peekFirst())
        assertEquals("c", queue.peekLast())
        // Clearing the snapshot leaves the queue unchanged, so the snapshot is a copy.
        val copy = queue.snapshot()
        copy.clear()
        assertEquals(listOf("b", "c"), queue.drainAll())
        assertEquals(0, queue.size())
    }

    @Test(timeout = 5_000)
    fun withoutAPositiveCapacityOnlyTheNewestItemStays() {
        val evicted = mutableListOf<String>()
        val queue = BoundedQueue<String>(0) { evicted.add(it) }
        queue.add("a")
        queue.add("b")
        assertEquals(listOf("a"), evicted)
        assertEquals(listOf("b"), queue.snapshot())
    }
}
