/*
 * Checks that events tracked while the upload server is unreachable stay pending in order. Once a
 * server answers, they are all uploaded with label, attributes and network type intact. The test
 * starts and stops a StubServer to get a URL nothing listens on, and points the driver.server
 * property at it. It then starts a new server and waits on the main looper until the store shows
 * the uploads and nothing is pending.
 */
package com.didichuxing.omega.sdk

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.stub.StubServer
import com.peltelin.driver.stub.awaitMain
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OmegaTest {
    private var server = StubServer()

    @After
    fun stop() = server.stop()

    /**
     * Event ids in the stub server's analytics_events store, or an empty list before any upload.
     */
    private fun uploaded(): List<String> =
        server.store().getAsJsonArray("analytics_events")?.map { it.asJsonObject["eventId"].asString }.orEmpty()

    @Test
    fun eventsWaitInOrderUntilTheServerTakesThem() {
        val deadUrl = server.start()
        server.stop()
        System.setProperty("driver.server", deadUrl)
        OmegaSDK.trackEvent("omega_a", mapOf("k" to 1))
        OmegaSDK.trackEvent("omega_b", "label", null)
        // Only the last two pending events are compared, since the list can hold earlier ones.
        assertEquals(listOf("omega_a", "omega_b"), Omega.getPendingEvents().map { it.eventId }.takeLast(2))

        server = StubServer()
        server.start()
        // putNetType adds a net_type attribute, which is compared with the stored copy below.
        val event = Omega.newEvent("omega_c").apply { putNetType() }
        Omega.trackEvent(event)
        awaitMain { uploaded().takeLast(3) == listOf("omega_a", "omega_b", "omega_c") }
        awaitMain { Omega.getPendingEvents().isEmpty() }
        val stored = server.store().getAsJsonArray("analytics_events").map { it.asJsonObject }
        assertEquals("label", stored.first { it["eventId"].asString == "omega_b" }["label"].asString)
        assertEquals(1, stored.first { it["eventId"].asString == "omega_a" }["attrs"].asJsonObject["k"].asInt)
        assertEquals(event.attrs["net_type"], stored.last()["attrs"].asJsonObject["net_type"].asString)
    }
}
