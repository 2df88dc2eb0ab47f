/*
 * Checks SignAgreementBiz.requestSignAgreement against a StubServer that starts when the test
 * instance is built and stops after the test. The test reads the server's stored JSON to see which
 * agreement was recorded, under which scene.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignAgreementBizTest {
    private val server = StubServer().also { it.start() }

    @After
    fun stop() = server.stop()

    /**
     * Runs the request inside runBlocking and keeps whatever response the callback delivers,
     * success or error. The !! on return needs the callback to have run before runBlocking ends,
     * which is the order this test asserts.
     */
    private fun sign(docId: String): BaseNetResponse {
        var answer: BaseNetResponse? = null
        runBlocking {
            SignAgreementBiz.requestSignAgreement("sfc", docId, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(requestId: String?, response: BaseNetResponse?) { answer = response }
                override fun onReceiveError(requestId: String?, response: BaseNetResponse?) { answer = response }
            })
        }
        return answer!!
    }

    @Test
    fun signRequestReachesTheServerBeforeItReturns() {
        assertEquals(0, sign("doc-7").errno)
        val signed = server.store().getAsJsonObject("agreements").getAsJsonArray("signed").single().asJsonObject
        assertEquals("doc-7", signed["doc_id"].asString)
        assertEquals("sfc", signed["scene"].asString)
        // A blank doc id must be refused with a nonzero errno.
        assertNotEquals(0, sign("").errno)
    }
}
