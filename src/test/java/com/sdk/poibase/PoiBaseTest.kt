package com.sdk.poibase

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PoiBaseTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun poi(lat: Double, lng: Double) = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng } }

    @Test
    fun poiMapIsMadeOnTheApplicationContext() {
        val map = PoiMapFactory.create(app)
        assertNotNull(map)
        assertSame(map, PoiMapFactory.createInternal(app.applicationContext, true))
        assertEquals("context is null", assertThrows(RuntimeException::class.java) { PoiMapFactory.create(null) }.message)
    }

    @Test
    fun requestParamsCarryCommonFieldsAndTheUser() {
        val param = PoiSelectParam<Any, Any>().apply { callerId = "sfc" }
        val bare = param.buildRequestParams(app)
        assertEquals("sfc", bare["caller_id"])
        assertFalse(bare.containsKey("token") || bare.containsKey("user_id") || bare.containsKey("is_search"))
        assertEquals("", param.getUserId())

        param.isSearch = 1
        param.getUserInfoCallback = object : UserInfoCallback {
            override fun getToken() = "tok"
            override fun getUid() = ""
        }
        val withUser = param.buildRequestParams(app)
        assertEquals("tok", withUser["token"])
        assertFalse(withUser.containsKey("user_id"))
        assertEquals(1, withUser["is_search"])
    }

    @Test
    fun validPoiChecksAndShallowCopies() {
        val param = PoiSelectParam<Any, Any>()
        assertFalse(param.hasValidStartPoi())
        param.startPoiAddressPair = PoiSelectPointPair(RpcPoi())
        param.endPoiAddressPair = PoiSelectPointPair(poi(0.0, 0.0))
        assertFalse(param.hasValidStartPoi())
        assertFalse(param.hasValidEndPoi())
        param.endPoiAddressPair = PoiSelectPointPair(poi(39.9, 116.4))
        assertTrue(param.hasValidEndPoi())
        assertFalse(PoiSelectPointPair(poi(91.0, 116.4)).hasValidPoi())

        val copy = param.copyParam()
        assertNotSame(param, copy)
        assertSame(param.endPoiAddressPair, copy.endPoiAddressPair)
        val pair = param.endPoiAddressPair.copy()
        assertSame(param.endPoiAddressPair.rpcPoi, pair.rpcPoi)
    }

    @Test
    fun bodySerializerJoinsTheTopLevelValues() {
        val body = GsonBodySerializer().serialize(mapOf("a" to 1, "b" to "x", "c" to listOf(2)))
        assertEquals("1\"x\"[2]", body.readBytes().decodeToString())
        assertThrows(IllegalStateException::class.java) { GsonBodySerializer().serialize(listOf(1)) }
    }

    @Test
    fun serverUrlsSwitchHosts() {
        ServerUrls.selectAlternate()
        assertEquals("https://map-poi.backup.example", ServerUrls.baseUrl)
        ServerUrls.selectProduction()
        assertEquals("https://poi-map.provider.example", ServerUrls.baseUrl)
    }
}
