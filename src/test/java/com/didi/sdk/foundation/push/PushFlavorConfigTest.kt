/*
 * Tests two PushFlavorConfig paths against a stub server shared by the whole class. The first
 * merges extra upload params from the push config callback into the push id upload map; the second
 * asks for the push ticket again after a kick-off. The server keeps its state in a JSON store
 * whose "push_ticket" object holds a bound count per ticket and an "outages" count, which the
 * tests read and set directly. After each test the message service is released and the session
 * logged out, so the next test starts with no connection or token.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.message.PushConfig
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.unifylogin.session.SessionManager
import com.peltelin.driver.stub.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushFlavorConfigTest {

    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * A getter, so each use reads the server's store as it is at that moment.
     */
    private val tickets get() = server.store().getAsJsonObject("push_ticket")

    @After
    fun release() {
        BusinessApi.getInstance().messageService.release()
        SessionManager.getInstance().logout()
    }

    /** Asks for the push ticket again, as after a kick-off: 0 on success, else the error code. */
    private fun kickOffResult(): Int? {
        // The callbacks hand their result through this queue to the waiting test. poll returns
        // null if neither callback fires within 10 seconds, which fails the equality checks.
        val results = LinkedBlockingQueue<Int>()
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() { results.add(0) }
            override fun onError(code: Int) { results.add(code) }
        })
        return results.poll(10, TimeUnit.SECONDS)
    }

    @Test
    fun extraUploadParamsJoinTheMapAndWin() {
        BusinessApi.getInstance().pushConfig = PushConfig.build {
            setApp(RuntimeEnvironment.getApplication())
            setCallback(object : PushConfig.Callback {
                override fun getNotificationConfigProvider() = null
                override fun getExtraPushUploadParams() = mapOf("user_id" to "9", "channel" to "store")
            })
        }
        val map = mutableMapOf<String, Any?>("user_id" to "1", "lat" to 0.0)
        // The same map object is returned, changed in place.
        assertSame(map, PushFlavorConfig.resolvePushIdUploadParams(map))
        // On a key clash the extra param wins, so "user_id" becomes "9". Other keys are kept and
        // new ones are added.
        assertEquals(mapOf("user_id" to "9", "lat" to 0.0, "channel" to "store"), map)
    }

    @Test
    fun kickOffBindsAValidTicketAgain() {
        SessionManager.getInstance().userToken = "ticket-driver-1001"
        val bound = tickets.getAsJsonObject("bound")
        // The count is read before the call because the class-wide store keeps counts across
        // tests.
        val before = if (bound.has("ticket-driver-1001")) bound["ticket-driver-1001"].asInt else 0
        assertEquals(0, kickOffResult())
        assertEquals(before + 1, tickets.getAsJsonObject("bound")["ticket-driver-1001"].asInt)
    }

    @Test
    fun kickOffErrorsAndOneRetryOnAnInternalError() {
        SessionManager.getInstance().userToken = "unknown-ticket"
        // An unknown ticket is expected to surface the server's error code as the result.
        assertEquals(40001, kickOffResult())

        SessionManager.getInstance().userToken = "ticket-driver-1001"
        tickets.addProperty("outages", 1)
        // One outage is absorbed by a retry, so the call still succeeds.
        assertEquals(0, kickOffResult())
        tickets.addProperty("outages", 3)
        // With 3 outages the result is 50000, and the counter ends at 1 (3 minus 2 attempts),
        // which shows exactly one retry.
        assertEquals(50000, kickOffResult())
        assertEquals(1, tickets["outages"].asInt)

        // A config built without a callback is expected to report -1.
        BusinessApi.getInstance().pushConfig = PushConfig.build { setApp(RuntimeEnvironment.getApplication()) }
        assertEquals(-1, kickOffResult())
    }
}
