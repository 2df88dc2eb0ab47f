package com.peltelin.driver.order_serving.carpool.routeplan

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.carstatus.api.DiFaceVerifier
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.JsonParser
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.stub.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoutePlanTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun waitUntil(check: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun timeOutUtilReportsAfter30sUnlessStopped() {
        val util = TimeOutUtil()
        val errors = mutableListOf<BaseNetResponse?>()
        var flagInCallback = true
        val callback = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(requestId: String?, response: BaseNetResponse?) {}
            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                errors += response
                flagInCallback = util.getLongTimeOut()
            }
        }
        util.startTimer(callback)
        idle(29)
        util.stopTimer()
        idle(60)
        assertTrue(errors.isEmpty())
        assertFalse(util.getLongTimeOut())

        util.startTimer(callback)
        idle(30)
        assertEquals(9000, errors.single()!!.errno)
        assertEquals(activity.getString(R.string.driver_sdk_network_timeout_error), errors.single()!!.errmsg)
        assertFalse(flagInCallback)
        assertTrue(util.getLongTimeOut())
    }

    @Test
    fun interceptRefreshesOrdersOnAPassedFaceCheckAndClosesOnAFailedOne() {
        ServingInterceptUtil.doIntercept(activity, null)
        DiFaceVerifier.finish(false)
        assertFalse(activity.isFinishing)

        server.store().getAsJsonObject("serving").getAsJsonObject("orders")
            .add("order-new", JsonParser.parseString("{\"oid\":\"order-new\",\"status\":4}"))
        assertNull(OrderCache.getInstance().getOrder("order-new"))
        ServingInterceptUtil.doIntercept(activity, InterceptModel(1))
        DiFaceVerifier.finish(true)
        waitUntil { OrderCache.getInstance().getOrder("order-new") != null }
        assertEquals(4, OrderCache.getInstance().getOrder("order-new")!!.mStatus)
        assertFalse(activity.isFinishing)

        ServingInterceptUtil.doIntercept(activity, InterceptModel(1))
        DiFaceVerifier.finish(false)
        assertTrue(activity.isFinishing)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer()
            server.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
