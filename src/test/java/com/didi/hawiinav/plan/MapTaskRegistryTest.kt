/*
 * Checks that MapTaskRegistry keys tasks by route number and that cancelling affects only the
 * matching task. A second create(101) reaches the task registered through the first call, so
 * registries for the same number share state.
 */
package com.didi.hawiinav.plan

import com.didi.hawaii.task.MapTask
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapTaskRegistryTest {

    private fun task() = MapTask<String> { "route" }

    @Test
    fun cancelCurrentCancelsOnlyThisRoutesTask() {
        val first = task()
        val second = task()
        MapTaskRegistry.create(101).register(first)
        MapTaskRegistry.create(102).register(second)

        // A fresh create(101) cancels the first task, while the task under 102 stays live.
        MapTaskRegistry.create(101).cancelCurrent()
        assertTrue(first.isCancelled)
        assertFalse(second.isCancelled)
    }

    @Test
    fun cancelByIdCancelsThatTask() {
        val registry = MapTaskRegistry.create(103)
        val older = task()
        val olderId = registry.register(older)
        val current = task()
        registry.register(current)

        // Cancelling by id reaches the older task even though it is no longer the current one.
        registry.cancelById(olderId)
        assertTrue(older.isCancelled)
        // the route's current entry is cleared too, so cancelCurrent finds nothing
        registry.cancelCurrent()
        assertFalse(current.isCancelled)
    }
}
