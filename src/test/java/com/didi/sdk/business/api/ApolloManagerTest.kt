/*
 * Checks ApolloManager toggle listeners against the stub toggle server. A new listener is called
 * at once with the current toggle, and after that only when that toggle changes.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.apollo.sdk.ApolloToggle
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ApolloManagerTest : ToggleServerTest() {

    @Test
    fun aListenerHearsTheHeldToggleAtOnceThenOnlyChangesAndAnUnheldToggleGivesTheDefault() {
        // Waits until a toggle the stub serves is seen, so the first fetch has landed before the
        // listener is added.
        await { ApolloSdk.getToggle("hhdriver_drn_enable").isEnabled }
        val heard = CopyOnWriteArrayList<ApolloToggle>()
        ApolloManager.getInstance().addToggleListener("watched") { heard.add(it) }
        // The immediate call reports "watched" as not allowed, because the server does not hold
        // that toggle yet.
        assertEquals(listOf(false), heard.map { it.allow() })
        setToggle("watched", true, mapOf("n" to 1))
        refreshUntil { heard.size == 2 }
        setToggle("other", true)
        refreshUntil { ApolloSdk.getToggle("other").isEnabled }
        // A change to a different toggle does not call this listener.
        assertEquals(2, heard.size)
        removeToggle("watched")
        refreshUntil { heard.size == 3 }
        // Removing the toggle sends a third call with allow false and no params, so getParam
        // returns its default. ApolloSdk.get then returns the given default, true, for a toggle it
        // does not hold.
        assertFalse(heard[2].allow())
        assertTrue(ApolloSdk.get("watched", true).isEnabled)
        assertEquals(0, heard[2].experiment.getParam("n", 0))
    }
}
