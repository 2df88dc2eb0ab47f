/*
 * Exercises parts of the DRN core in isolation: the exception interceptor chain, the prepared-host
 * handoff in DRNInstanceCacheManager, the size-bounded ReactInstanceCachePool, LocalEventModule's
 * JSON dispatch and error replies, and BundleSDKParamsImpl's mapping from
 * BundleManagementModuleConfig. Several of these hold process-wide state, so tests that add state
 * also remove or consume it before they end.
 */
package com.didi.drn

import com.didi.drn.appcontext.DRNFunction
import com.didi.drn.appcontext.DRNFunctionCallback
import com.didi.drn.appcontext.core.DRNContainer
import com.didi.drn.bundle.manager.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.core.DRNInstanceConfig.DRNInstanceLoadMode
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.exception.interceptor.DevSupportExceptionInterceptor
import com.didi.drn.exception.interceptor.ExceptionInterceptor
import com.didi.drn.exception.interceptor.ExceptionInterceptorChainImpl
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.instancepool.DRNInstanceCacheManager
import com.didi.drn.instancepool.ReactInstanceCachePool
import com.didi.drn.localevent.LocalEventModule
import com.didi.drn.util.interceptor.Request
import com.didi.drn.util.interceptor.Response
import com.facebook.react.ReactHost
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DRNCoreTest {

    /**
     * One request shared by the chain tests, wrapping an IllegalStateException, with the second
     * ExceptionRequest argument passed as true.
     */
    private val request = Request(ExceptionRequest(IllegalStateException("boom"), true))

    @Test
    fun exceptionChainRunsDevSupportThenTheNextAnswer() {
        val seen = mutableListOf<Throwable>()
        // Records each exception it receives and answers true, which ends the chain with that
        // answer.
        val handler = object : ExceptionInterceptor {
            override fun intercept(chain: com.didi.drn.util.interceptor.Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
                seen += chain.request().data.exception
                return Response(true)
            }
        }
        // Starting at index 0, DevSupportExceptionInterceptor runs first. According to the
        // assertions, it sets DRNDevSupport.initialized and passes the same request on to the
        // handler, whose true becomes the chain's result.
        val chain = ExceptionInterceptorChainImpl(listOf(DevSupportExceptionInterceptor(), handler), 0, request)
        assertEquals(Response(true), chain.proceed(request))
        assertTrue(DRNDevSupport.initialized)
        assertSame(request.data.exception, seen.single())
    }

    @Test
    fun exceptionChainEndsWithFalse() {
        // When no interceptor answers, the result is Response(false). This holds both when
        // DevSupportExceptionInterceptor is the only interceptor and when the list is empty.
        assertEquals(Response(false), ExceptionInterceptorChainImpl(listOf(DevSupportExceptionInterceptor()), 0, request).proceed(request))
        assertEquals(Response(false), ExceptionInterceptorChainImpl(emptyList(), 0, request).proceed(request))
    }

    @Test
    fun preparedHostGoesOnlyToMultiModuleInstances() {
        val states = mutableListOf<Any?>()
        // A dynamic proxy implements DRNContainer with every method returning null, recording only
        // the arguments of onEngineState.
        val container = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DRNContainer::class.java)) { _, m, args ->
            if (m.name == "onEngineState") states += args[0]
            null
        } as DRNContainer
        val host = object : ReactHost {}
        val single = DRNInstanceInfo(DRNInstanceConfig(DRNInstanceLoadMode.SINGLE_MODULE), container)
        val multi = DRNInstanceInfo(DRNInstanceConfig(DRNInstanceLoadMode.MULTI_MODULE), container)

        // Nothing has been prepared yet, so even a MULTI_MODULE lookup returns null.
        assertNull(DRNInstanceCacheManager.getCachedReactInstanceIfExist(multi))
        // Hands one prepared host to the cache manager. The assertions below show it is given out
        // once, only to a MULTI_MODULE info, and that the container receives exactly one PRELOAD
        // state.
        DRNInstanceCacheManager.releasePrepareReactInstance(host)
        // The SINGLE_MODULE lookup must not consume the host, or the MULTI_MODULE lookup on the
        // next line would fail.
        assertNull(DRNInstanceCacheManager.getCachedReactInstanceIfExist(single))
        assertSame(host, DRNInstanceCacheManager.getCachedReactInstanceIfExist(multi))
        // A second MULTI_MODULE lookup gets null because the first one took the host.
        assertNull(DRNInstanceCacheManager.getCachedReactInstanceIfExist(multi))
        assertEquals(listOf(DRNInstanceState.PRELOAD), states)
    }

    @Test
    fun instanceCacheKeepsTheNewestInfos() {
        // Capacity 2: caching three infos evicts the first, so keys holds the last two in
        // insertion order.
        val pool = ReactInstanceCachePool(2)
        val infos = List(3) { DRNInstanceInfo(DRNInstanceConfig(DRNInstanceLoadMode.MULTI_MODULE)) }
        infos.forEach(pool::cacheReactInstance)
        assertEquals(infos.drop(1), pool.keys.toList())
    }

    @Test
    fun localEventsReachTheirHandlerOrExplainWhyNot() {
        val callback = object : DRNFunctionCallback {}
        // Registers two named functions under root view tag 7. The module is shared state, so the
        // tag is unregistered later in the test.
        LocalEventModule.registerLocalEvent(7, mapOf(
            "echo" to DRNFunction { param, _ -> JSONObject().put("got", param?.getString("v")) },
            "silent" to DRNFunction { _, _ -> null },
        ))
        fun call(json: String) = LocalEventModule.invokeLocalEvent(json, callback)

        // The eventParam object reaches the function as its param, so the v value "x" comes back
        // under "got".
        assertEquals("x", call("""{"rootViewTag":7,"localEvent":"echo","eventParam":{"v":"x"}}""").getString("got"))
        // A function returning null yields an empty JSON object rather than null.
        assertEquals(0, call("""{"rootViewTag":7,"localEvent":"silent"}""").length())
        // An unknown event name under a known tag and a missing rootViewTag each produce a
        // distinct errMsg.
        assertEquals("can not find localEvent", call("""{"rootViewTag":7,"localEvent":"nope"}""").getString("errMsg"))
        assertEquals("rootViewTag or localEvent is illegal", call("""{"localEvent":"echo"}""").getString("errMsg"))
        LocalEventModule.unRegisterLocalEvent(7)
        // After unregistering, tag 7 is unknown, which gives errCode -1 together with its own
        // message.
        val gone = call("""{"rootViewTag":7,"localEvent":"echo"}""")
        assertEquals(-1, gone.getInt("errCode"))
        assertEquals("can not find rootViewTag", gone.getString("errMsg"))
        // Unparseable input does not become an error reply; the JSONException reaches the caller.
        try {
            call("not json")
            throw AssertionError("malformed JSON must throw")
        } catch (expected: JSONException) {
        }
    }

    @Test
    fun bundleSdkParamsComeFromTheConfig() {
        val extra = mutableMapOf<String, Any?>("k" to 1)
        // The positional arguments are the access key id, app version and city id, as the getters
        // below confirm; token and extraParams are passed by name.
        val params = BundleSDKParamsImpl(BundleManagementModuleConfig(11, "6.2.0", 1, token = "ticket-1", extraParams = extra))
        assertEquals(11, params.getAccessKeyId())
        assertEquals("6.2.0", params.getAppVersion())
        assertEquals(1, params.getCityId())
        // assertSame shows the map is passed through by reference, not copied.
        assertSame(extra, params.getExtraParams())
        assertEquals("ticket-1", params.getToken())
        // The interface and RN versions are fixed values that do not come from the config.
        assertEquals("0.7403.303", params.getInterfaceVersion())
        assertEquals("1.0.0", params.getRNVersion())
    }
}
