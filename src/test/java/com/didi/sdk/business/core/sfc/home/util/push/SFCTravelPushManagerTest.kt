/*
 * Checks that travel pushes reach SFCTravelPushManager listeners through the business message
 * service, fed by a PushServer that lives for the whole class. The listener is registered twice,
 * pushes of three types plus malformed ones are delivered, and the decoded models are compared in
 * order. After unregistering, a plain common-push listener shows that a later push did arrive, so
 * the unchanged count proves the manager no longer forwards.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import android.os.Looper
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.message.CommonPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.peltelin.driver.stub.PushServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SFCTravelPushManagerTest {

    companion object {
        private val server = PushServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }

        /** Runs the main looper until [done]. */
        fun awaitOnMain(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                assertTrue("timed out", System.currentTimeMillis() < deadline)
                Thread.sleep(20)
            }
        }
    }

    @After
    fun release() {
        // Releases the message service after each test so its state does not carry into the next
        // one.
        BusinessApi.getInstance().messageService.release()
    }

    @Test
    fun travelPushesReachListenersUntilTheLastOneLeaves() {
        val got = mutableListOf<Any>()
        val listener = object : SFCTravelPushManager.OnTravelPushListener {
            override fun onReceiveOrderCancel(model: OrderCancelModel) { got.add(model) }
            override fun onReceiveOrderPaid(model: OrderPaidModel) { got.add(model) }
            override fun onReceiveTravelCancel(model: TravelCancelModel) { got.add(model) }
        }
        SFCTravelPushManager.registerListener(listener)
        // Registered twice on purpose: three results rather than six, and silence after a single
        // unregister, show that a duplicate neither doubles delivery nor survives removal.
        SFCTravelPushManager.registerListener(listener)
        // Delivery starts only once the service reports ready.
        awaitOnMain { BusinessApi.getInstance().messageService.isReady }

        server.deliverCommon(13, """{"oid":"o1","text":"cancelled","tts":"say it"}""")
        // Malformed JSON and a 303 body without oid are both dropped, since the expected list
        // holds only o2 for type 303.
        server.deliverCommon(303, "{not json")
        server.deliverCommon(303, """{"text":"no id"}""")
        server.deliverCommon(303, """{"oid":"o2"}""")
        server.deliverCommon(3300, """{"travel_id":"t1","text":"gone"}""")
        awaitOnMain { got.size >= 3 }
        assertEquals(listOf(OrderCancelModel("o1", "cancelled", "say it"), OrderPaidModel("o2"),
            TravelCancelModel("t1", "gone")), got)

        SFCTravelPushManager.unregisterListener(listener)
        val marker = mutableListOf<String?>()
        // A callback that never comes cannot be awaited, so this 303 listener signals that o3 was
        // delivered before the count is checked.
        BusinessApi.getInstance().messageService.addCommonPushListener(object : CommonPushListener {
            override fun getTargetMsgType() = 303
            override fun onReceived(msg: String?) { marker.add(msg) }
        })
        server.deliverCommon(303, """{"oid":"o3"}""")
        awaitOnMain { marker.isNotEmpty() }
        assertEquals(3, got.size)
    }
}
