/*
 * Captures the events SignTracker emits, using the tracked helper, and checks their attributes
 * against the login state held by DriverInfoProvider. The @After logout keeps one test's login
 * from leaking into the next.
 */
package com.didi.payment.sign.tracking

import com.didi.sdk.business.api.DriverInfoProvider
import com.peltelin.driver.stub.tracked
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignTrackerTest {

    @After
    fun logout() = DriverInfoProvider.getInstance().setLoginState(false, null, null, null)

    @Test
    fun signEventsCarryTheDriverAndCity() {
        DriverInfoProvider.getInstance().setLoginState(true, "p9", "600", "12")
        val params = hashMapOf<String, Any>("passenger_id" to "old", "step" to 2)
        val event = tracked { SignTracker.track(RuntimeEnvironment.getApplication(), "sign_sw", params) }.single()
        // The logged-in id replaces the caller's passenger_id, and city "12" is added as the
        // number 12. Other params such as step pass through unchanged.
        assertEquals(mapOf("passenger_id" to "p9", "city_id" to 12, "step" to 2), event.attrs)
    }

    @Test
    fun bindErrorsByPayChannel() {
        val events = tracked { listOf(194, 133, 134, 150).forEach { SignTracker.trackBindError(it, "e$it") } }
        // Codes 194 and 133 map to the WeChat error and 134 maps to Alipay, while 150 emits
        // nothing. Every label is empty, and the message goes into errMsg.
        assertEquals(listOf(TrackKeys.EventKeys.wechatBindError, TrackKeys.EventKeys.wechatBindError, TrackKeys.EventKeys.alipayBindError), events.map { it.eventId })
        assertEquals(listOf("", "", ""), events.map { it.label })
        assertEquals(mapOf("errMsg" to "e134"), events[2].attrs)
    }
}
