package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.business.api.ApiHostProvider
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.JsonObject
import com.peltelin.driver.stub.StubServer
import com.peltelin.driver.stub.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetServiceTest {
    private val server = StubServer().apply {
        on("/") { call ->
            when {
                call.path.endsWith("/text") -> "not json"
                call.path.endsWith("/boom") -> throw IllegalStateException("boom")
                else -> JsonObject().apply {
                    val params = call.json()
                    addProperty("errno", params["errno"]?.asInt ?: 0)
                    addProperty("path", call.path)
                    add("params", params)
                }
            }
        }
        start()
    }

    @After
    fun stop() = server.stop()

    class EchoResponse : BaseNetResponse() {
        var path: String? = null
        var params: Map<String, String>? = null
    }

    class Echo : NetRequestCallback<EchoResponse> {
        var response: EchoResponse? = null
        var error: BaseNetResponse? = null
        var onMain = false
        override fun onReceiveResponse(requestId: String?, response: EchoResponse?) {
            this.response = response
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }
        override fun onReceiveError(requestId: String?, response: BaseNetResponse?) { error = response }
    }

    private fun execute(path: String, vararg params: Pair<String, Any?>) = Echo().also {
        NetService.getInstance().execute(RpcRequestBuilder().url(path).addParams(mapOf(*params)).build(), it)
    }

    @Test
    fun sendParsesTheReplyIntoTheCallbacksTypeOnTheMainLooper() {
        val echo = Echo()
        val request = RpcRequest.RpcRequestBuilder().operation("dEcho").threadType(ThreadType.MAIN)
            .param("oid", "o1").param("n", 2).param("skipped", null).build()
        assertEquals(ApiHostProvider.HOST + "dEcho", request.url)
        NetService.getInstance().send(request, echo)
        awaitMain { echo.response != null }
        assertEquals("/dEcho", echo.response!!.path)
        assertEquals(mapOf("oid" to "o1", "n" to "2"), echo.response!!.params)
        assertTrue(echo.onMain)

        val other = Echo()
        NetRequestClient.getInstance().send(
            NetRequest.Builder().setHost("https://other.example/base/").setApi("/dCard").addParam("city_id", 4).build(), other)
        awaitMain { other.response != null }
        assertEquals("/base/dCard", other.response!!.path)
    }

    @Test
    fun errorsReachTheRightCallback() {
        assertEquals(5, execute("dEcho", "errno" to 5).response!!.errno)
        assertEquals(NetService.ERROR_PARSE, execute("x/text").error!!.errno)
        assertEquals(500, execute("x/boom").error!!.errno)
        val url = System.getProperty("driver.server")
        server.stop()
        System.setProperty("driver.server", url)
        assertEquals(NetService.ERROR_NETWORK, execute("dEcho").error!!.errno)
        assertEquals(ApiHostProvider.HOST, NetService.resolveHost(null))
        assertEquals("https://passport.example", NetService.resolveHost("https://passport.example"))
    }
}
