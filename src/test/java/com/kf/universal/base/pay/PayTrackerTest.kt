/*
 * Checks that PayTracker.trackEvent adds order fields from the payment held in PayParamsHolder,
 * and adds nothing when none is held. tracked collects the events fired inside its block. The
 * @After hook clears the holder so a payment does not carry over between tests.
 */
package com.kf.universal.base.pay

import com.kf.universal.open.param.UniversalPayParams
import com.peltelin.driver.stub.tracked
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayTrackerTest {

    @After
    fun clear() = PayParamsHolder.instance.setParams(null)

    @Test
    fun orderContextIsAddedOnlyWhileAPaymentIsHeld() {
        val bare = tracked { PayTracker.trackEvent("pay_sw") }.single()
        assertEquals("pay_sw", bare.eventId)
        assertTrue(bare.attrs.isEmpty())

        PayParamsHolder.instance.setParams(UniversalPayParams().apply {
            bid = 260; oid = "o1"; orderStatus = 3; carLevel = "600"; source = 7; isPrepay = true
        })
        val event = tracked { PayTracker.trackEvent("pay_ck", hashMapOf<String, Any>("order_id" to "caller")) }.single()
        // The held order_id replaces the caller's value. source reads 1 while isPrepay is true,
        // although the params hold 7.
        assertEquals(mapOf("business_id" to 260, "order_id" to "o1", "order_status" to 3, "carlevel" to "600", "source" to 1), event.attrs)

        PayParamsHolder.instance.params.isPrepay = false
        // Once isPrepay is false, the raw source 7 comes through unchanged.
        assertEquals(7, tracked { PayTracker.trackEvent("pay_ck") }.single().attrs["source"])
    }
}
