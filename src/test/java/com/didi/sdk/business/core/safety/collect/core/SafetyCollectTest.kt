/*
 * Runs safety collection against a StubServer whose safety_reports array records each uploaded
 * report. One test uploads a report directly. The other logs in, lets the collection timeout pass
 * on the main looper and checks what was sent, then checks that logging out stops further reports.
 */
package com.didi.sdk.business.core.safety.collect.core

import android.os.Looper
import com.didi.sdk.business.api.DriverInfoProvider
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.BTBondState
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.sfc.awaitMain
import com.didi.sdk.foundation.net.ServerSetting
import com.google.gson.JsonParser
import com.peltelin.driver.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SafetyCollectTest {
    private val server = StubServer()
    /**
     * A getter, so each read fetches the server's current store rather than a snapshot.
     */
    private val reports get() = server.store().getAsJsonArray("safety_reports")

    @Before
    fun start() {
        server.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun uploadSendsTheReportToTheServerAndLogsTheAnswer() {
        UploadDeviceMsgManager.upload("bt", ReportMsg(CollectType.BLUETOOTH, mapOf("bond" to BTBondState.BONDED)))
        // The success line is logged after the server answers, so the test waits for it before
        // reading the log.
        awaitMain { ShadowLog.getLogsForTag("SafetyCollect").isNotEmpty() }
        assertEquals("bt, upload success", ShadowLog.getLogsForTag("SafetyCollect").last().msg)
        // BLUETOOTH is sent as type 1 and BONDED as 1 inside data.
        assertEquals(JsonParser.parseString("""{"type":1,"data":{"bond":1}}"""), reports.single())
    }

    private fun passTheTimeout() {
        // Advances the main looper 11 seconds, past the collection timeout. It then waits until
        // the HTTP client has no running calls, so the store holds every report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        awaitMain { ServerSetting.client().dispatcher().runningCallsCount() == 0 }
    }

    @Test
    fun loginCollectsUntilTheTimeoutAndLogoutStopsCollecting() {
        DriverInfoProvider.getInstance().setLoginState(true, "p1", null, null)
        passTheTimeout()
        val report = reports.last().asJsonObject
        assertEquals(CollectType.WIFI, report["type"].asInt)
        // The last report is a WiFi report with no access_points entry in its data.
        assertFalse(report["data"].asJsonObject.has("access_points"))

        val sent = reports.size()
        // Logging in again and then out before the timeout passes must send nothing more, so the
        // count stays as it was.
        DriverInfoProvider.getInstance().setLoginState(true, "p1", null, null)
        DriverInfoProvider.getInstance().setLoginState(false, null, null, null)
        passTheTimeout()
        assertEquals(sent, reports.size())
    }
}
