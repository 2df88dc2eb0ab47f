/*
 * The first read of the serving-recover control copies the seeded toggle into key-value storage,
 * and a later toggle change updates only the stored switch while the stored duration keeps its
 * first value. The test uses the toggle server that ToggleServerTest starts for the class. It also
 * depends on running in its own sandbox, so that ServingRecoverControlApollo is first touched
 * here. It waits for the seeded toggle, reads the control once and checks storage. It then changes
 * the toggle, refreshes, and checks what changed.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServiceHolder
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A sandbox of its own (the extra instrumented package), so that this test makes the object's first use. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.peltelin.driver.other.recoverreport"])
class ServingRecoverControlApolloTest : ToggleServerTest() {

    @Test
    fun firstUseStoresTheSeededToggleAndLaterChangesForTheNextStart() {
        val name = "hhdriver_serving_recover_order_report_switch"
        // Reading before the toggle manager has fetched the seeded toggle would store values that
        // are not from the server.
        await { ApolloManager.getInstance().getToggle(name).allow() }
        // This first call answers false, yet the lines below show that it wrote the toggle's allow
        // flag (true) and duration 30 into storage.
        assertFalse(ServingRecoverControlApollo.getServingRecoverControl())
        val storage = KVStorageServiceHolder.getInstance().getStorage("serving_recover_switch")
        assertTrue(storage.getBoolean("SERVING_RECOVER_SWITCH", false))
        assertEquals(30, storage.getInt("SERVING_RECOVER_DURATION", 0))
        // The switch goes off and the duration becomes 50 on the server side.
        setToggle(name, false, mapOf("duration" to 50))
        // The default here is true, so an absent key does not end the wait early.
        refreshUntil { !storage.getBoolean("SERVING_RECOVER_SWITCH", true) }
        // The stored duration stays 30 even though the server now sends 50.
        assertEquals(30, storage.getInt("SERVING_RECOVER_DURATION", 0))
        // The duration getter returns DEFAULT_MIN_DURATION, neither the stored 30 nor the served
        // 50.
        assertEquals(ServingRecoverControlApollo.DEFAULT_MIN_DURATION, ServingRecoverControlApollo.getServingRecoverDuration())
    }
}
