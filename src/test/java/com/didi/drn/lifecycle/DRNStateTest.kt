/*
 * Checks that DRNState delivers app and container state changes to observers in registration
 * order, and what happens when an app observer throws.
 */
package com.didi.drn.lifecycle

import org.junit.Assert.assertEquals
import org.junit.Test

class DRNStateTest {

    @Test
    fun dispatchesInOrderAndStopsAtAThrowingListener() {
        val calls = mutableListOf<String>()
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { calls.add("app1.active") }
            override fun onBackground() { throw IllegalStateException("boom") }
        })
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { calls.add("app2.active") }
            override fun onBackground() { calls.add("app2.background") }
        })
        DRNState.addDRNContainerObserver(object : DRNState.DRNContainerStateListener {
            override fun onAppear() { calls.add("appear") }
            override fun onDisAppear() { calls.add("disappear") }
        })
        // onBackground reaches the first listener, which throws. The expected list holds no
        // app2.background, so the second listener never gets that event. The exception does not
        // escape onBackground, because the container calls after it still run and are recorded.
        DRNState.onActive()
        DRNState.onBackground()
        DRNState.onAppear()
        DRNState.onDisAppear()
        assertEquals(listOf("app1.active", "app2.active", "appear", "disappear"), calls)
    }
}
