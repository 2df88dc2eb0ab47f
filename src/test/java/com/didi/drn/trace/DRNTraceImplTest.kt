/*
 * Checks that DRNTrace reads toggle states, experiment params and groups from the test toggle
 * server, and that trace forwards events to Omega unchanged. One toggle is posted directly over
 * HTTP so that it can carry a group; the other is set through setToggle.
 */
package com.didi.drn.trace

import com.didichuxing.omega.sdk.Omega
import com.facebook.drn.trace.DRNTrace
import com.google.gson.Gson
import com.peltelin.driver.stub.ToggleServerTest
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DRNTraceImplTest : ToggleServerTest() {

    @Test
    fun installedTracerReadsServedTogglesAndTracks() {
        // This body sets a group along with the params, and hitGroup is later expected to return
        // that group.
        val body = mapOf("namespace" to "gulf_driver", "name" to "drn_exp", "allow" to true, "group" to "g1",
            "params" to mapOf("count" to 3, "name" to "x"))
        val request = Request.Builder().url(System.getProperty("driver.server") + "/toggles/set")
            .post(RequestBody.create(MediaType.get("application/json"), Gson().toJson(body))).build()
        OkHttpClient().newCall(request).execute().close()
        setToggle("drn_off", false, mapOf("count" to 3))
        val trace = DRNTrace.getInstance()
        // Waits until the served toggles are visible to the tracer, since they arrive
        // asynchronously.
        refreshUntil { trace.getApolloStatus("drn_exp", false) }

        assertEquals(3, trace.getApolloExperimentIntValue("drn_exp", "count", -1))
        assertEquals("x", trace.getApolloExperimentStringValue("drn_exp", "name", "d"))
        assertEquals(-1, trace.getApolloExperimentIntValue("drn_exp", "missing", -1))
        assertEquals("g1", trace.hitGroup("drn_exp"))

        // A toggle that is off overrides the caller's default of true. It also hides its params,
        // so the -1 default comes back even though count is served, and its group is empty.
        assertFalse(trace.getApolloStatus("drn_off", true))
        assertEquals(-1, trace.getApolloExperimentIntValue("drn_off", "count", -1))
        assertEquals("", trace.hitGroup("drn_off"))
        // For an unknown toggle, every getter falls back to the caller's defaults.
        assertTrue(trace.getApolloStatus("drn_unknown", true))
        assertEquals("d", trace.getApolloExperimentStringValue("drn_unknown", "name", "d"))

        trace.trace("drn_page_quit", mapOf("page" to "home", "from" to null))
        val event = Omega.getRecentEvents().last()
        assertEquals("drn_page_quit", event.eventId)
        // The null attribute value is kept, not dropped.
        assertEquals(mapOf("page" to "home", "from" to null), event.attrs)
    }
}
