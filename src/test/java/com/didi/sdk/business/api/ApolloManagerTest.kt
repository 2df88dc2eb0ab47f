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
    fun listenersHearOnlyChangesAndAnUnheldToggleGivesTheDefault() {
        val heard = CopyOnWriteArrayList<ApolloToggle>()
        ApolloManager.getInstance().addToggleListener("watched") { heard.add(it) }
        setToggle("watched", true, mapOf("n" to 1))
        refreshUntil { heard.size == 1 }
        setToggle("other", true)
        refreshUntil { ApolloSdk.getToggle("other").isEnabled }
        assertEquals(1, heard.size)
        removeToggle("watched")
        refreshUntil { heard.size == 2 }
        assertFalse(heard[1].allow())
        assertTrue(ApolloSdk.get("watched", true).isEnabled)
        assertEquals(0, heard[1].experiment.getParam("n", 0))
    }
}
