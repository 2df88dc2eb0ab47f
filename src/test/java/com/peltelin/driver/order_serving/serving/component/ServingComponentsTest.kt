/*
 * Exercises the serving page's scene-card and recommend-passenger components against a StubServer
 * shared by the class. It covers SceneCardPresenter feeding an ISceneCardView,
 * RecommendPsgRequester sending the order with the device location, and RecommendPsgView with
 * RecommendPsgPresenter showing, animating, vibrating and opening ServingPopupDialogFragment.
 * Replies arrive asynchronously, so waitUntil idles the main looper between polls. Animations are
 * driven forward on the paused looper's clock with idleFor.
 */
package com.peltelin.driver.order_serving.serving.component

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.VibratorManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.appcontext.RecommendPsgRequester
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView
import com.peltelin.driver.stub.StubServer
import com.peltelin.driver.ui.serving.ServingPopupDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
class ServingComponentsTest {

    /**
     * A new activity for each test, built along with the test instance before the test method
     * runs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s), running queued main-thread tasks before
     * each check. Throws AssertionError on timeout.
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
    fun sceneCardIsShownOnErrnoZeroAndHiddenOtherwise() {
        val shown = mutableListOf<Int>()
        var info: SceneCardResponse.Data? = null
        var presenterSet: SceneCardPresenter? = null
        val presenter = SceneCardPresenter(activity)
        // Records every visibility the presenter sets, in order, plus the latest card data, so
        // each request's outcome can be checked separately.
        presenter.setView(object : ISceneCardView {
            override fun setPresenter(presenter: SceneCardPresenter) { presenterSet = presenter }
            override fun setViewVisible(visibility: Int) { shown += visibility }
            override fun setSceneCardInfo(data: SceneCardResponse.Data?) { info = data }
        })
        // onCreatePage must hand the presenter to its view through setPresenter.
        presenter.onCreatePage()
        assertSame(presenter, presenterSet)

        // order-1 has a card in the server data: exactly one VISIBLE call, with data that includes
        // a right card.
        presenter.getSceneCardInfo("order-1")
        waitUntil { shown.isNotEmpty() }
        assertEquals(listOf(View.VISIBLE), shown)
        assertNotNull(info!!.rightCard)

        // An unknown order makes the second visibility call GONE.
        presenter.getSceneCardInfo("order-unknown")
        waitUntil { shown.size == 2 }
        assertEquals(View.GONE, shown[1])
    }

    @Test
    fun recommendPassengerSendsTheOrderAndPosition() {
        // Enables GPS on the shadow LocationManager and posts a fix at 39.9, 116.4. The requester
        // is expected to send this fix along with the order.
        val locations = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9
            longitude = 116.4
            time = 1
        })
        var reply: RecommendPsgResponse? = null
        RecommendPsgRequester().recommendPassenger("order-1", object : NetRequestCallback<RecommendPsgResponse> {
            override fun onReceiveResponse(requestId: String?, response: RecommendPsgResponse?) { reply = response }
            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {}
        })
        waitUntil { reply != null }
        assertEquals("https://h5.driver.example/recommend?oid=order-1", reply!!.data!!.url)
        assertEquals("View", reply!!.data!!.buttonStyle!!.text)
        // The server stored the position under serving.driver_positions, keyed by order id. The
        // doubles are compared within 1e-9.
        val position = server.store().getAsJsonObject("serving").getAsJsonObject("driver_positions")
            .getAsJsonObject("order-1")
        assertEquals(39.9, position.get("lat").asDouble, 1e-9)
        assertEquals(116.4, position.get("lng").asDouble, 1e-9)
    }

    @Test
    fun recommendPsgViewShowsAnimatesVibratesAndClicksThroughToThePopup() {
        val view = RecommendPsgView(activity)
        val presenter = RecommendPsgPresenter(view)
        // An unknown order must leave the view hidden.
        presenter.getRecommendPsg("order-unknown")
        waitUntil { view.visibility == View.GONE }

        // order-1 shows the view with the reply's texts, a dark content color and a white button.
        presenter.getRecommendPsg("order-1")
        waitUntil { view.visibility == View.VISIBLE }
        val content = view.findViewById<TextView>(R.id.recommend_content)
        val button = view.findViewById<TextView>(R.id.recommend_btn)
        assertEquals("A passenger near you", content.text.toString())
        assertEquals(Color.parseColor("#333333"), content.currentTextColor)
        assertEquals("View", button.text.toString())
        assertEquals(Color.WHITE, button.currentTextColor)
        val vibrator = activity.getSystemService(VibratorManager::class.java).defaultVibrator
        // Showing the view vibrates once, for 1000 ms.
        assertEquals(1000L, shadowOf(vibrator).milliseconds)

        val layout = view.findViewById<View>(R.id.recommend_content_layout)
        // After 2.5 s the content layout has no animation that keeps its end state. By 3.1 s it
        // has one with fillAfter, so that animation starts between the two moments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(layout.animation?.fillAfter != true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(layout.animation.fillAfter)

        // Clicking the view adds ServingPopupDialogFragment as the activity's only fragment once
        // the main looper runs.
        view.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.single() is ServingPopupDialogFragment)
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
