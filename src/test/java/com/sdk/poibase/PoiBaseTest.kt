/*
 * Tests pieces of poibase: map creation, request params built from PoiSelectParam, POI validity
 * and copying, the body serializer, PoiLog routing, MapTimingRecorder reports, ObjectIdGenerator's
 * id layout and ServerUrls switching. Several of these keep process-wide state (log flags, the
 * recorder singleton, the selected host), so the tests reset or restore it around their checks.
 */
package com.sdk.poibase

import android.os.Process
import android.util.Log
import com.peltelin.driver.stub.tracked
import com.sdk.poibase.model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class PoiBaseTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The helper builds a POI that has only coordinates.
     */
    private fun poi(lat: Double, lng: Double) = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng } }

    @Test
    fun poiMapIsMadeOnTheApplicationContext() {
        val map = PoiMapFactory.create(app)
        assertNotNull(map)
        // create hands back the same instance as createInternal with the application context and
        // true.
        assertSame(map, PoiMapFactory.createInternal(app.applicationContext, true))
        // A null context throws a RuntimeException with this exact message.
        assertEquals("context is null", assertThrows(RuntimeException::class.java) { PoiMapFactory.create(null) }.message)
    }

    @Test
    fun requestParamsCarryCommonFieldsAndTheUser() {
        val param = PoiSelectParam<Any, Any>().apply { callerId = "sfc" }
        val bare = param.buildRequestParams(app)
        assertEquals("sfc", bare["caller_id"])
        // With no user callback and no search flag, none of the user or search keys appear, and
        // getUserId is empty.
        assertFalse(bare.containsKey("token") || bare.containsKey("user_id") || bare.containsKey("is_search"))
        assertEquals("", param.getUserId())

        param.isSearch = 1
        param.getUserInfoCallback = object : UserInfoCallback {
            override fun getToken() = "tok"
            // An empty uid leaves out user_id while the token is still sent.
            override fun getUid() = ""
        }
        val withUser = param.buildRequestParams(app)
        assertEquals("tok", withUser["token"])
        assertFalse(withUser.containsKey("user_id"))
        // is_search is sent as the Int 1.
        assertEquals(1, withUser["is_search"])
    }

    @Test
    fun validPoiChecksAndShallowCopies() {
        val param = PoiSelectParam<Any, Any>()
        assertFalse(param.hasValidStartPoi())
        // A POI without base info is not valid.
        param.startPoiAddressPair = PoiSelectPointPair(RpcPoi())
        param.endPoiAddressPair = PoiSelectPointPair(poi(0.0, 0.0))
        // A point at 0,0 also counts as invalid.
        assertFalse(param.hasValidStartPoi())
        assertFalse(param.hasValidEndPoi())
        param.endPoiAddressPair = PoiSelectPointPair(poi(39.9, 116.4))
        assertTrue(param.hasValidEndPoi())
        // Latitude 91 is outside ±90, so the point is invalid.
        assertFalse(PoiSelectPointPair(poi(91.0, 116.4)).hasValidPoi())

        val copy = param.copyParam()
        assertNotSame(param, copy)
        // copyParam is shallow: the copy shares the point pairs.
        assertSame(param.endPoiAddressPair, copy.endPoiAddressPair)
        val pair = param.endPoiAddressPair.copy()
        // The pair's copy also shares its RpcPoi.
        assertSame(param.endPoiAddressPair.rpcPoi, pair.rpcPoi)
    }

    @Test
    fun bodySerializerJoinsTheTopLevelValues() {
        val body = GsonBodySerializer().serialize(mapOf("a" to 1, "b" to "x", "c" to listOf(2)))
        // Only the values are written, each as JSON and joined with no separator, in the map's
        // order: 1, "x", [2].
        assertEquals("1\"x\"[2]", body.readBytes().decodeToString())
        // A top-level value that is not a map throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { GsonBodySerializer().serialize(listOf(1)) }
    }

    @Test
    fun poiLogLevelsGoToLogcatAndTheFileLogger() {
        // Each logcat entry is rendered as its level and message.
        fun lines() = ShadowLog.getLogsForTag("maplog").map { "${it.type} ${it.msg}" }
        ShadowLog.clear()
        // With debug on, every level goes to logcat under the tag "maplog", and the caller's tag
        // is written inside the message.
        PoiLog.setDebugEnabled(true)
        PoiLog.verbose("T", "v%d", 1)
        PoiLog.debug("T", "d")
        // A null tag and a format that fails on its argument produce a fixed fallback text instead
        // of an exception.
        PoiLog.info(null, "%d", "bad")
        PoiLog.warn("T", "")
        PoiLog.errorThrowable(IllegalStateException("x"))
        // The five calls leave four logcat entries, and the last one carries the exception passed
        // to errorThrowable.
        assertEquals(listOf("${Log.VERBOSE} T v1 ", "${Log.DEBUG} T d ", "${Log.INFO}  日志打印--format --exception ", "${Log.WARN}   "), lines())
        assertTrue(ShadowLog.getLogsForTag("maplog").last().throwable is IllegalStateException)

        ShadowLog.clear()
        PoiLog.setDebugEnabled(false)
        // With debug off and the file logger on, info and warn still reach logcat but debug does
        // not. The flag is static, so the finally block switches it off again.
        PoiLogConfig.setLoggerEnabled(true)
        try {
            PoiLog.debug("T", "d")
            PoiLog.info("T", "i")
            PoiLog.warnWithTag("T", "w")
            assertEquals(listOf("${Log.INFO} T i ", "${Log.WARN} T w "), lines())
        } finally {
            PoiLogConfig.setLoggerEnabled(false)
        }
    }

    @Test
    fun mapTimingKeepsFirstValuesAndReportsOncePerReset() {
        // The recorder is a singleton, so it is reset first to drop values left by earlier tests.
        val recorder = MapTimingRecorder.getInstance().apply { reset() }
        val events = tracked {
            recorder.recordMapVendor(1)
            // Only the first vendor is kept, so 1 is reported.
            recorder.recordMapVendor(2)
            recorder.recordPinRequest(116.4, 39.9, 100L)
            // The second pin request is ignored and 100 stays.
            recorder.recordPinRequest(0.0, 0.0, 200L)
            recorder.trackTime("custom")
            recorder.reportEvent()
            recorder.recordAnnotationUpdate(116.4, 39.9, 300L)
            recorder.reset()
            // Each report goes out once the recorder has been reset, and after a reset the report
            // lacks the values recorded before.
            recorder.reportEvent()
        }
        assertEquals(listOf("map_element_show_time", "map_element_show_time"), events.map { it.eventId })
        val attrs = events[0].attrs
        assertEquals(1, attrs[MapTimingRecorder.mapVendor])
        assertEquals(100L, attrs[MapTimingRecorder.pinRequestTime])
        // The show time was never recorded, so it is reported as -1.
        assertEquals(-1, attrs[MapTimingRecorder.mapShowTime])
        assertTrue(attrs["custom"] is Long)
        // net_type is added to every report without being recorded.
        assertTrue(attrs.containsKey("net_type"))
        assertFalse(events[1].attrs.containsKey(MapTimingRecorder.mapVendor))
    }

    @Test
    fun objectIdsPackIpTimePidAndCounter() {
        val a = ObjectIdGenerator.generate(InetAddress.getByAddress(byteArrayOf(10, 0, 0, 1)))
        val b = ObjectIdGenerator.generate(null)
        assertTrue(a.matches(Regex("[0-9a-f]{32}")) && b.matches(Regex("[0-9a-f]{32}")))
        assertEquals("0a000001", a.substring(0, 8))
        // Digits 8 to 16 hold the Unix time in seconds, within 2 s of now.
        assertTrue(Math.abs(a.substring(8, 16).toLong(16) - System.currentTimeMillis() / 1000) <= 2)
        assertEquals("%08x".format(Process.myPid()), a.substring(16, 24))
        // The last 8 digits are a counter that rises by one per call and wraps at 32 bits, so
        // 0xffffffff would be followed by 0.
        assertEquals((a.substring(24).toLong(16) + 1) and 0xffffffffL, b.substring(24).toLong(16))
    }

    @Test
    fun serverUrlsSwitchHosts() {
        // The selected host is global. Ending with the production host leaves that host in place
        // for later tests.
        ServerUrls.selectAlternate()
        assertEquals("https://map-poi.backup.example", ServerUrls.baseUrl)
        ServerUrls.selectProduction()
        assertEquals("https://poi-map.provider.example", ServerUrls.baseUrl)
    }
}
