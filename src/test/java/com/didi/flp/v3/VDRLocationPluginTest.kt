/*
 * Drives VDRLocationPlugin through start, a series of locations fed via JniUtils, and stop. It
 * checks which locations reach the listener, which states reach the slope, low-confidence and GNSS
 * calibration callbacks, and which bad inputs are reported to Omega. Start and stop run on
 * eskfWorkThreadDispatcher, so the test waits for that dispatcher before checking
 * JniUtils.started. A second test checks that the named dispatchers are the ones registered with
 * DLocationThreadDispatcherManager and that a failing task is logged.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VDRLocationPluginTest {

    /**
     * Returns once a task posted now has run, so earlier work on a dispatcher that runs its tasks
     * in order has finished; fails after 5 seconds.
     */
    private fun IThreadDispatcher.await() {
        val done = CountDownLatch(1)
        post(Runnable { done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    /**
     * Builds a DLocation with fixed remaining constructor values and files each extra object in
     * its extra map under its class name.
     */
    private fun location(lat: Double, lon: Double, vararg extras: Any) = DLocation(lat, lon, 5f, 90f, 10f).apply {
        extras.forEach { getDLocationExtraMap()[it.javaClass.name] = it }
    }

    @Test
    fun startedPluginPassesGoodFusedLocationsAndTheirStates() {
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) as VDRLocationPlugin
        val locations = mutableListOf<DLocation?>()
        val states = mutableListOf<Any>()
        plugin.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation?) {
                locations.add(location)
            }

            override fun onLocationError(error: DLocationError?) {}
        })
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlope(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) {
                states.add(slopeStatus)
            }
        })
        plugin.setLowConfidenceStatusCallBack(object : VDRLocationPlugin.LowConfidenceStatusCallBack {
            override fun onStatus(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) {
                states.add(lowConfidenceStatusEnum)
            }
        })
        plugin.setGnssCalResultCallBack(object : VDRLocationPlugin.GnssCalResultCallBack {
            override fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo) {
                states.add(dLocationExtraGNSSCalInfo)
            }
        })

        plugin.start()
        eskfWorkThreadDispatcher.await()
        assertTrue(JniUtils.started)
        val calInfo = DLocationExtraGNSSCalInfo()
        // The expected states follow the feed order: the first location yields TUNNEL_IN and HIGH,
        // and the second yields TUNNEL_OUT and LOW. Only the first carries the calibration info
        // that the GNSS callback must receive.
        val inTunnel = location(30.0, 120.0, DLocationExtraVDRInfo(1, 0), calInfo)
        val outOfTunnel = location(30.1, 120.1, DLocationExtraVDRInfo(0, 1))
        JniUtils.feed(inTunnel)
        // Three bad locations are fed: a NaN latitude, the 0,0 point and a latitude past 90. None
        // reaches the listener, and each is reported, the first as Nan and the other two as
        // Correct.
        JniUtils.feed(location(Double.NaN, 120.0))
        JniUtils.feed(location(0.0, 0.0))
        JniUtils.feed(location(91.0, 120.0))
        JniUtils.feed(outOfTunnel)

        // Only the two valid locations reach the listener, and they are the same objects that were
        // fed.
        assertEquals(listOf(inTunnel, outOfTunnel), locations)
        // Filtering by type checks each callback's sequence on its own, so the interleaving across
        // different callbacks does not matter.
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN, VDRLocationPlugin.SlopeStatusEnum.TUNNEL_OUT,
            VDRLocationPlugin.LowConfidenceStatusEnum.HIGH, VDRLocationPlugin.LowConfidenceStatusEnum.LOW, calInfo),
            states.filterIsInstance<VDRLocationPlugin.SlopeStatusEnum>() +
                states.filterIsInstance<VDRLocationPlugin.LowConfidenceStatusEnum>() +
                states.filterIsInstance<DLocationExtraGNSSCalInfo>())
        val reports = Omega.getRecentEvents().filter { it.eventId == "flp_error_location" }.map { it.attrs }
        assertEquals(listOf("Nan", "Correct", "Correct"), reports.map { it["error_type"] })
        assertEquals("NaN", reports[0]["lat"]) // as text: the analytics upload is JSON, which has no NaN

        plugin.stop()
        eskfWorkThreadDispatcher.await()
        assertFalse(JniUtils.started)
        // After stop, a fed location is dropped and the count stays at 2.
        JniUtils.feed(inTunnel)
        assertEquals(2, locations.size)
    }

    @Test
    fun flpDispatchersAreNamedAndLogTheirTasksExceptions() {
        // Looking the dispatchers up by the names FLP_V3, VDR and DownEph must give the same
        // instances as the top-level ones.
        assertSame(flpWorkThreadDispatcher, DLocationThreadDispatcherManager.getDispatcher("FLP_V3"))
        assertSame(eskfWorkThreadDispatcher, DLocationThreadDispatcherManager.getDispatcher("VDR"))
        assertSame(downWorkThreadDispatcher, DLocationThreadDispatcherManager.getDispatcher("DownEph"))
        // A throwing task must not stop the dispatcher: the task posted by await still runs. The
        // message is logged under both DownEph and DLS/NewLoc.
        downWorkThreadDispatcher.post(Runnable { throw IllegalStateException("eph failed") })
        downWorkThreadDispatcher.await()
        assertTrue(ShadowLog.getLogsForTag("DownEph").single().msg.contains("eph failed"))
        assertTrue(ShadowLog.getLogsForTag("DLS/NewLoc").any { it.msg.contains("eph failed") })
    }
}
