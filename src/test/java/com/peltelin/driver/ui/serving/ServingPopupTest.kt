/*
 * Exercises the serving popup. startFragment adds a ServingPopupDialogFragment to the activity,
 * and that dialog's child ServingPopupWebViewFragment holds a WebView as the first child of
 * layout_web_view. The tests open the popup and call the WebView client's callbacks by hand. They
 * check the URL, card size, styling, source label and screen brightness, and they check that close
 * clicks, load errors and activity recreation end the popup as expected. HomeUtil.popupSource is
 * global, so it is cleared after every test.
 */
package com.peltelin.driver.ui.serving

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.util.HomeUtil
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ServingPopupTest {

    /**
     * startFragment is given no activity, yet the dialog shows up in this activity's fragment
     * manager.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun clearSource() {
        // Clearing the source keeps one test's label text from showing up in the next test.
        HomeUtil.popupSource = ""
    }

    private fun open(data: RecommendPsgResponse.Data): ServingPopupWebViewFragment {
        ServingPopupDialogFragment.startFragment(data)
        // The fragment transactions run on the main looper, so the looper is pumped before the
        // fragments are looked up.
        ShadowLooper.idleMainLooper()
        return page(activity)
    }

    private fun page(activity: FragmentActivity): ServingPopupWebViewFragment {
        // single() fails if anything other than exactly one fragment is present.
        val dialog = activity.supportFragmentManager.fragments.single() as ServingPopupDialogFragment
        return dialog.childFragmentManager.findFragmentById(R.id.serving_dialog) as ServingPopupWebViewFragment
    }

    private fun webView(page: ServingPopupWebViewFragment) =
        page.requireView().findViewById<FrameLayout>(R.id.layout_web_view).getChildAt(0) as WebView

    private fun brightness() = activity.window.attributes.screenBrightness

    @Test
    fun startFragmentLoadsTheUrlAndTheCloseButtonDismisses() {
        HomeUtil.popupSource = "From dispatch"
        // heightRatio sets the card height from its width. The style values feed the close button,
        // with "Got it" as its text and "#0000FF" as its colour.
        val page = open(RecommendPsgResponse.Data(url = "https://h5.driver.example/p", heightRatio = 1.25f,
            styleInfo = RecommendPsgResponse.PopupStyleInfo("#FF0000", "#00FF00", "Got it", "#0000FF")))
        val view = page.requireView()
        val web = webView(page)
        assertEquals("https://h5.driver.example/p", shadowOf(web).lastLoadedUrl)
        val card = view.findViewById<View>(R.id.web_container).layoutParams
        // The height is the width times 1.25, truncated: a width of 400 gives 500.
        assertEquals((card.width * 1.25f).toInt(), card.height)
        // While the popup is open, the window brightness is forced to full.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness())
        assertEquals("From dispatch", view.findViewById<TextView>(R.id.tv_popup_source).text.toString())

        // The page stays hidden behind the loading image until loading has finished.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.layout_web_view).visibility)
        // Robolectric does not load pages, so the finish callback is sent directly.
        shadowOf(web).webViewClient.onPageFinished(web, "https://h5.driver.example/p")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_web_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_loading).visibility)

        val close = view.findViewById<TextView>(R.id.iv_close)
        assertEquals("Got it", close.text.toString())
        // "#0000FF" is parsed into Color.BLUE for the close text.
        assertEquals(Color.BLUE, close.currentTextColor)
        close.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        // Dismissing the popup restores the window's default brightness.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness())
        // The close click is recorded as the most recent analytics event.
        assertEquals("hh_serving_popup_close_ck", Omega.getRecentEvents().last().eventId)
    }

    @Test
    fun anOpenPopupComesBackWhenTheActivityIsRecreated() {
        open(RecommendPsgResponse.Data(url = "https://h5.driver.example/p", heightRatio = 1.25f))
        // recreate destroys the activity and builds a new one. The fragment manager restores the
        // open dialog into it.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // After recreation, controller.get() returns the new activity, not the one held in the
        // activity field.
        val page = page(controller.get())
        // The restored page loads the same URL, so the popup data survives recreation.
        assertEquals("https://h5.driver.example/p", shadowOf(webView(page)).lastLoadedUrl)
        page.requireView().findViewById<TextView>(R.id.iv_close).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun missingStyleFallsBackToTheDefaultsAndALoadErrorCloses() {
        val page = open(RecommendPsgResponse.Data(url = "https://h5.driver.example/broken"))
        val view = page.requireView()
        val close = view.findViewById<TextView>(R.id.iv_close)
        // With no styleInfo, the close button falls back to the string resource and black text.
        assertEquals(activity.getString(R.string.hh_serving_popup_dialog_close), close.text.toString())
        assertEquals(Color.BLACK, close.currentTextColor)
        // An empty popupSource hides the source label.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_popup_source).visibility)

        val web = webView(page)
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.onReceivedError(web, -2, "host lookup", "https://h5.driver.example/broken")
        ShadowLooper.idleMainLooper()
        // A load error closes the whole dialog, not just the page.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
