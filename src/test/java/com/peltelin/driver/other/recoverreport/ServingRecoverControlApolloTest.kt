package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.KVStorageServiceHolder
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServingRecoverControlApolloTest : ToggleServerTest() {

    @Test
    fun toggleStoresSwitchAndDurationForTheNextStart() {
        assertFalse(ServingRecoverControlApollo.getServingRecoverControl())
        assertEquals(ServingRecoverControlApollo.DEFAULT_MIN_DURATION, ServingRecoverControlApollo.getServingRecoverDuration())
        val storage = KVStorageServiceHolder.getInstance().getStorage("serving_recover_switch")
        setToggle("hhdriver_serving_recover_order_report_switch", true, mapOf("duration" to 40))
        refreshUntil { storage.getInt("SERVING_RECOVER_DURATION", 0) == 40 }
        assertTrue(storage.getBoolean("SERVING_RECOVER_SWITCH", false))
        assertFalse(ServingRecoverControlApollo.getServingRecoverControl())
        setToggle("hhdriver_serving_recover_order_report_switch", false, mapOf("duration" to 50))
        refreshUntil { !storage.getBoolean("SERVING_RECOVER_SWITCH", true) }
        assertEquals(40, storage.getInt("SERVING_RECOVER_DURATION", 0))
    }
}
