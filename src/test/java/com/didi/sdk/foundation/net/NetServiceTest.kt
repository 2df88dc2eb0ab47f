/*
 * Tests the request layer against a local stub server that echoes each call's path and JSON params
 * and copies errno from the request's own "errno" param. One test drives the send path: a typed
 * parse, delivery on the main looper, and a second client with its own host. The other drives the
 * execute path: a business errno, an unparseable body, a server exception and a network failure.
 * Each test gets a fresh server, started in the field initializer and stopped after the test.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.business.api.ApiHostProvider
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.JsonObject
import com.peltelin.driver.stub.StubServer
import com.peltelin.driver.stub.awaitMain
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetServiceTest {
    /**
     * Paths ending in "/text" answer a non-JSON body and paths ending in "/boom" throw inside the
     * handler. Any other path is echoed back, with errno copied from the request's errno param (0
     * if absent), so a caller can force a business error.
     */
    private val server = StubServer().apply {
        on("/") { call ->
            when {
                call.path.endsWith("/text") -> "not json"
                call.path.endsWith("/boom") -> throw IllegalStateException("boom")
                else -> JsonObject().apply {
                    addProperty("errno", call.json()["errno"]?.asInt ?: 0)
                    addProperty("path", call.path)
                    add("params", call.json())
                }
            }
        }
        // The server is started at construction, so it is up before any test body runs.
        start()
    }

    @After
    fun stop() = server.stop()

    /**
     * The echo body is parsed into this type; params is a string map, so numbers sent as params
     * are expected back as strings.
     */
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
            // Records which thread delivered the response; only the send test, which asks for
            // ThreadType.MAIN, checks it.
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }
        override fun onReceiveError(requestId: String?, response: BaseNetResponse?) { error = response }
    }

    /**
     * Sends the relative path and params through NetService.execute and returns the callback. The
     * errors test reads its fields with no wait, so it relies on the callback having run by the
     * time execute returns.
     */
    private fun execute(path: String, vararg params: Pair<String, Any?>) =
        Echo().also { NetService.getInstance().execute(RpcRequestBuilder().url(path).addParams(mapOf(*params)).build(), it) }

    @Test
    fun sendParsesTheReplyIntoTheCallbacksTypeOnTheMainLooper() {
        val echo = Echo()
        NetService.getInstance().send(RpcRequest.RpcRequestBuilder().operation("dEcho").threadType(ThreadType.MAIN)
            .param("oid", "o1").param("n", 2).param("skipped", null).build(), echo)
        val other = Echo()
        // The expected echo path "/base/dCard" shows that the host's path prefix is kept and the
        // api is joined to it without a doubled slash.
        NetRequestClient.getInstance().send(NetRequest.Builder().setHost("https://other.example/base/").setApi("/dCard").build(), other)
        // Both replies are asynchronous, so this waits on the main looper until each has arrived.
        awaitMain { echo.response != null && other.response != null }
        assertEquals(mapOf("oid" to "o1", "n" to "2"), echo.response!!.params)
        assertTrue(echo.onMain)
        assertEquals("/base/dCard", other.response!!.path)
    }

    @Test
    fun errorsReachTheRightCallback() {
        // errno 5 comes back in a parseable body, so it lands on onReceiveResponse with errno 5
        // rather than on onReceiveError.
        assertEquals(5, execute("dEcho", "errno" to 5).response!!.errno)
        assertEquals(NetService.ERROR_PARSE, execute("x/text").error!!.errno)
        // The handler's exception is expected to reach the client as HTTP 500, reported as the
        // error's errno.
        assertEquals(500, execute("x/boom").error!!.errno)
        // driver.server is saved and set again around stop(), so the next request still targets
        // the stopped server's address and fails with ERROR_NETWORK.
        val url = System.getProperty("driver.server")
        server.stop()
        System.setProperty("driver.server", url)
        assertEquals(NetService.ERROR_NETWORK, execute("dEcho").error!!.errno)
        // A null host resolves to ApiHostProvider.HOST.
        assertEquals(ApiHostProvider.HOST, NetService.resolveHost(null))
    }
}
