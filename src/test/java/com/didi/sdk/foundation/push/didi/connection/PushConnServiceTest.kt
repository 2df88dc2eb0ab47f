/*
 * Runs the message service against two class-wide stubs: a PushServer that accepts the push
 * connection, records logins, delivers messages and kicks clients off, and a StubServer for the
 * HTTP side such as ticket checks. Tests register listeners, use awaitOnMain to wait until the
 * service is ready or a condition holds, then drive the push server and check what arrives. The
 * service is reached through BusinessApi on each access. It is released and the session logged out
 * after every test, and each test first waits for the service to be ready again.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.os.Looper
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.message.CommonPushListener
import com.didi.sdk.business.api.message.PushConfig
import com.didi.sdk.business.api.message.StartPushListener
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManagerTest.Companion.awaitOnMain
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.appcontext.DriverNewOrderComingPushListener
import com.didi.sdk.foundation.push.didi.listener.appcontext.DriverOrderCancelledPushListener
import com.didi.sdk.foundation.push.didi.listener.appcontext.OrderStriveFailPushListener
import com.didi.sdk.foundation.push.didi.listener.appcontext.OrderStriveSuccPushListener
import com.didi.sdk.foundation.push.didi.listener.appcontext.OrderStrivedPushListener
import com.didi.sdk.foundation.push.didi.idle.PushOptActionControlApollo
import com.didi.unifylogin.session.SessionManager
import com.peltelin.driver.stub.PushServer
import com.peltelin.driver.stub.StubServer
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushConnServiceTest {

    companion object {
        private val push = PushServer()
        private val stub = StubServer()

        @BeforeClass @JvmStatic
        fun startServers() {
            push.start()
            stub.start()
        }

        @AfterClass @JvmStatic
        fun stopServers() {
            push.stop()
            stub.stop()
        }
    }

    /**
     * A getter, so every use goes through BusinessApi's current message service.
     */
    private val service get() = BusinessApi.getInstance().messageService

    @After
    fun release() {
        service.release()
        SessionManager.getInstance().logout()
    }

    @Test
    fun eachTypedListenerReceivesItsMessageOnly() {
        val got = mutableListOf<Any>()
        // One listener per typed message; each records only the decoded type it handles.
        listOf(
            object : DriverNewOrderComingPushListener() {
                override fun onPushReceived(message: DriverNewOrderComingReq) { got.add(message) }
            },
            object : DriverOrderCancelledPushListener() {
                override fun onPushReceived(message: DriverOrderCancelledReq) { got.add(message) }
            },
            object : OrderStrivedPushListener() {
                override fun onPushReceived(message: OspreyOrderStrivedReq) { got.add(message) }
            },
            object : OrderStriveSuccPushListener() {
                override fun onPushReceived(message: OspreyOrderStriveSuccReq) { got.add(message) }
            },
            object : OrderStriveFailPushListener() {
                override fun onPushReceived(message: OspreyOrderStriveFailReq) { got.add(message) }
            },
        ).forEach { service.addDpushCallback(it) }
        // Listeners are registered before the wait for readiness, so no delivery can arrive ahead
        // of them.
        awaitOnMain { service.isReady }
        // Messages are sent in a different order from registration; the assertion compares against
        // send order, so delivery is expected to keep the order of sending.
        val sent = listOf(OspreyOrderStriveFailReq(), DriverOrderCancelledReq(), DriverNewOrderComingReq(),
            OspreyOrderStriveSuccReq(), OspreyOrderStrivedReq())
        for (message in sent) {
            // The enum name is built from the message class, so OspreyOrderStriveFailReq is sent
            // under kPushMessageTypeOspreyOrderStriveFailReq's value.
            push.deliverAppPush(PushMessageType.valueOf("kPushMessageType" + message.javaClass.simpleName).value, message.encode())
        }
        // This common push shares the new-order type id but is expected not to reach the typed
        // listener, which would otherwise add a sixth entry.
        push.deliverCommon(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.value, "a business push")
        awaitOnMain { got.size >= sent.size }
        assertEquals(sent.map { it.javaClass }, got.map { it.javaClass })
    }

    @Test
    fun loginCarriesTheConnectionParamsAndOfflineMessagesFollowIt() {
        awaitOnMain { service.isReady }
        service.stop()
        // The push server must show no clients before the message is sent, so the message can only
        // arrive as an offline message on the next login.
        awaitOnMain { push.connectedCount() == 0 }
        push.deliverCommon(303, "sent while offline")
        val started = mutableListOf<Boolean>()
        val bodies = mutableListOf<String?>()
        // Both listeners are added before connect, so the start callback and the offline body are
        // both seen.
        service.joinChannel(object : StartPushListener {
            override fun onStartPush(isOffLineMessageExist: Boolean) { started.add(isOffLineMessageExist) }
        })
        service.addCommonPushListener(object : CommonPushListener {
            override fun getTargetMsgType() = 303
            override fun onReceived(msg: String?) { bodies.add(msg) }
        })
        // The new config sets a push host and extra upload params, which the login is expected to
        // carry as channel and platform fields beside the app key.
        BusinessApi.getInstance().pushConfig = PushConfig.build {
            setApp(RuntimeEnvironment.getApplication())
            setPushHost("push.driver.example:8443")
            setCallback(object : PushConfig.Callback {
                override fun getNotificationConfigProvider() = null
                override fun getExtraPushUploadParams() = mapOf("channel" to "store", "platform" to "phone")
            })
        }
        service.connect()
        awaitOnMain { bodies.isNotEmpty() }
        // The start callback reports that offline messages exist.
        assertTrue(started.last())
        assertEquals(listOf("sent while offline"), bodies)
        val login = push.logins().last()
        assertEquals("com.peltelin.driver", login["app_key"].asString)
        assertEquals("store", login["channel"].asString)
        assertEquals("phone", login["platform"].asString)
    }

    @Test
    fun kickedOffConnectionComesBackOnlyWithAValidTicket() {
        // A token the stub server accepts, so the ticket check after a kick-off succeeds.
        SessionManager.getInstance().userToken = "ticket-driver-1001"
        awaitOnMain { service.isReady }
        val logins = push.logins().size
        push.kickOff()
        // Exactly one new login after the kick-off shows that the service reconnected on its own.
        awaitOnMain { push.logins().size == logins + 1 && service.isReady }
        // The stub server does not accept this token, so after the next kick-off the service ends
        // inactive and not connected.
        SessionManager.getInstance().userToken = "another-ticket"
        push.kickOff()
        awaitOnMain { !service.isActive }
        assertFalse(service.isConnected)
    }

    @Test
    fun aResetWithinTheMinimumIntervalReconnectsOnceTheIntervalHasPassed() {
        val toggle = "hhdriver_push_opt_action_control"
        // With this toggle on and a 1200 ms minimum interval, a reset is expected to hold off the
        // reconnect until the interval has passed.
        ToggleServerTest.setToggle(toggle, true, mapOf("min_interval" to 1200))
        // Toggle values arrive from the toggle server asynchronously, so this waits until both
        // values are in effect.
        ToggleServerTest.refreshUntil { PushOptActionControlApollo.enableOptActionControl() && PushOptActionControlApollo.getMinInterval() == 1200 }
        try {
            awaitOnMain { service.isReady }
            val logins = push.logins().size
            service.reset()
            assertFalse(service.isConnected)
            // Advances the paused main looper by the minimum interval, so the delayed reconnect
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
            awaitOnMain { service.isConnected && push.logins().size == logins + 1 }
        } finally {
            // Removed in finally, so later tests see the toggle off even if this test fails.
            ToggleServerTest.removeToggle(toggle)
            ToggleServerTest.refreshUntil { !PushOptActionControlApollo.enableOptActionControl() }
        }
    }
}
