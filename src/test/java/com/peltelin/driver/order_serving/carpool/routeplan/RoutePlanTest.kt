/*
 * Tests three things against a StubServer shared by the class: TimeOutUtil's 30 s timer, what
 * ServingInterceptUtil does after a face check, and RoutePlanUtil's fetch, caching and retry
 * dialog. The main looper is paused under Robolectric, so timers are advanced with idleFor.
 * Replies arriving from the network are awaited with waitUntil, which runs queued main-thread work
 * between checks. Tests edit the server's stored JSON to add orders and route plans, and the last
 * test points driver.server at a socket that never answers.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.app.AlertDialog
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoutePlanTest {

    /**
     * A fresh FragmentActivity per test. It supplies strings and dialogs and is the host the
     * intercept may finish.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Moves the paused main looper's clock forward, running every task that falls due within that
     * many seconds.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s in all), idling the main looper before each
     * check so posted callbacks run. Throws AssertionError if the condition never holds.
     */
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
        // Starts as true, so the later assertFalse shows the callback both ran and saw
        // getLongTimeOut as false.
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
        // Stopping at 29 s cancels the timer: another 60 s pass with no error and without the
        // long-timeout flag being set.
        util.stopTimer()
        idle(60)
        assertTrue(errors.isEmpty())
        assertFalse(util.getLongTimeOut())

        util.startTimer(callback)
        idle(30)
        // Once the 30th second passes, the error arrives exactly once, with errno 9000 and the
        // network-timeout message.
        assertEquals(9000, errors.single()!!.errno)
        assertEquals(activity.getString(R.string.driver_sdk_network_timeout_error), errors.single()!!.errmsg)
        // The flag was still false inside the callback and reads true only afterwards, so it is
        // set after the error has been delivered.
        assertFalse(flagInCallback)
        assertTrue(util.getLongTimeOut())
    }

    @Test
    fun interceptRefreshesOrdersOnAPassedFaceCheckAndClosesOnAFailedOne() {
        // With a null model, a failed face check leaves the activity running.
        ServingInterceptUtil.doIntercept(activity, null)
        DiFaceVerifier.finish(false)
        assertFalse(activity.isFinishing)

        // Adds order-new to the server's orders only now, so the only way it can reach OrderCache
        // is a fresh fetch.
        server.store().getAsJsonObject("serving").getAsJsonObject("orders")
            .add("order-new", JsonParser.parseString("{\"oid\":\"order-new\",\"status\":4}"))
        assertNull(OrderCache.getInstance().getOrder("order-new"))
        ServingInterceptUtil.doIntercept(activity, InterceptModel(1))
        // A passed check makes OrderCache pick up order-new from the server with status 4, and the
        // activity stays open.
        DiFaceVerifier.finish(true)
        waitUntil { OrderCache.getInstance().getOrder("order-new") != null }
        assertEquals(4, OrderCache.getInstance().getOrder("order-new")!!.mStatus)
        assertFalse(activity.isFinishing)

        ServingInterceptUtil.doIntercept(activity, InterceptModel(1))
        // The same intercept followed by a failed check finishes the activity.
        DiFaceVerifier.finish(false)
        assertTrue(activity.isFinishing)
    }

    /**
     * Filled by the listener's success callback; it stays null until a route plan is delivered.
     */
    private var routes: List<NRoutePlanData>? = null
    private val listener = object : RoutePlanUtil.RoutePlanListener {
        override fun success(list: List<NRoutePlanData>?) {
            routes = list
        }
    }

    /**
     * Refreshes OrderCache from the server and waits for order-1, so the route-plan tests start
     * with the serving orders cached.
     */
    private fun cacheServingOrders() {
        OrderCache.getInstance().refresh()
        waitUntil { OrderCache.getInstance().getOrder("order-1") != null }
    }

    @Test
    fun getRoutePlanGivesTheTravelsStopsAndKeepsThem() {
        cacheServingOrders()
        RoutePlanUtil().getRoutePlan(activity, "travel-1", listener)
        waitUntil { routes != null }
        // travel-1 gives the stops order-1 then order-2, in that order. The static
        // queryRoutePlanData returns that same list afterwards.
        assertEquals(listOf("order-1", "order-2"), routes!!.map { it.oid })
        assertEquals(routes, RoutePlanUtil.queryRoutePlanData())
        // No retry dialog has appeared 60 s after the success, so the 30 s timeout did not fire.
        idle(60)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun anInvalidReplyOffersARetryThatFetchesAgain() {
        cacheServingOrders()
        // An empty travel id brings up no dialog, even after 60 s.
        RoutePlanUtil().getRoutePlan(activity, "", listener)
        idle(60)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // travel-stale is expected to get an invalid reply. That shows a non-cancelable retry
        // dialog with the fail title and does not call the listener.
        RoutePlanUtil().getRoutePlan(activity, "travel-stale", listener)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title), shadowOf(dialog).title.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        assertNull(routes)

        // A plan for travel-stale is stored before the positive button is pressed, so the retry's
        // fresh fetch succeeds with order-2 alone.
        server.store().getAsJsonObject("serving").getAsJsonObject("route_plans")
            .add("travel-stale", JsonParser.parseString("[{\"oid\":\"order-2\"}]"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { routes != null }
        assertEquals(listOf("order-2"), routes!!.map { it.oid })
    }

    @Test
    fun noReplyIn30sShowsTheRetryDialog() {
        // A bound socket on a free local port that never answers, so only the 30 s timer can end
        // the request. driver.server is saved first and restored in finally, so later tests reach
        // the StubServer again.
        val silent = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val url = System.getProperty("driver.server")
        System.setProperty("driver.server", "http://127.0.0.1:${silent.localPort}")
        try {
            RoutePlanUtil().getRoutePlan(activity, "travel-1", listener)
            // There is no dialog at 29 s. It appears once the 30th second passes, and the listener
            // is never called.
            idle(29)
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
            idle(1)
            assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
            assertNull(routes)
        } finally {
            System.setProperty("driver.server", url)
            silent.close()
        }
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
