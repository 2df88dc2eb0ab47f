/*
 * Launches LauncherActivity against a fresh StubServer per test and checks which SFC home page
 * fills the home container, driven by the server's sfc_home store. The unsigned page is followed
 * from its layout and agreement text through the check icon and the agreement dialog to the switch
 * to the order list. When the store is already marked signed, an unsigned page forced into place
 * shows a failure toast. An unavailable_text value yields the unavailable page.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.app.AlertDialog
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.awaitMain
import com.didi.sdk.business.core.sfc.find
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.peltelin.driver.app.LauncherActivity
import com.peltelin.driver.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCHomePagesTest {
    private val server = StubServer()
    /**
     * Read afresh on every access, so values set before launch reach the server and the server's
     * later writes can be asserted.
     */
    private val home get() = server.store().getAsJsonObject("sfc_home")

    @Before
    fun start() {
        server.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Waits until the container holds a T, then returns the activity and that fragment's root
     * view; reified so the is-check works on the type argument.
     */
    private inline fun <reified T : Fragment> launch(): Pair<FragmentActivity, View> {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        awaitMain { activity.supportFragmentManager.findFragmentById(com.peltelin.driver.R.id.home_container) is T }
        return activity to activity.supportFragmentManager.findFragmentById(com.peltelin.driver.R.id.home_container)!!.requireView()
    }

    private fun topMargin(view: View) = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin

    @Test
    fun unsignedPageSignsTheAgreementAndMovesOnToTheOrders() {
        val (activity, root) = launch<SFCUnSignedFragment>()
        val screenHeight = activity.resources.displayMetrics.heightPixels
        // Float arithmetic runs left to right: on a 1920 px screen, 1920 × 958 / 650 ≈ 2829.78,
        // then × 444 / 1104 ≈ 1138.07, truncated to 1138.
        assertEquals((screenHeight * 1.0f * 958 / 650 * 444 / 1104).toInt(), root.find<View>(R.id.bgView).layoutParams.height)
        val title = root.find<TextView>(R.id.tvProtocolText).text as Spanned
        assertEquals("I have read and agree to the SFC driver agreement", title.toString())
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFF1586F0.toInt(), span.foregroundColor)
        // The single colour span starts right after the plain prefix, so only the agreement name
        // is highlighted.
        assertEquals("I have read and agree to ".length, title.getSpanStart(span))
        assertEquals("Join SFC", root.find<TextView>(R.id.submitBtn).text)

        // The page sets its scroll view's top margin to the title bar height it is told about.
        HomeContainerManager.getInstance().notifyTitleBarHeightChanged(88)
        assertEquals(88, topMargin(root.find(R.id.scrollView)))

        val check = root.find<ImageView>(R.id.checkIcon)
        assertEquals(R.drawable.hh_sfc_icon_check_unselected, shadowOf(check.drawable).createdFromResId)
        check.performClick()
        assertEquals(R.drawable.hh_sfc_icon_check_selected, shadowOf(check.drawable).createdFromResId)

        root.find<View>(R.id.submitBtn).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("SFC driver agreement", shadowOf(dialog).title)
        val agree = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(agree.isEnabled)
        // Agreeing writes signed into the store and replaces this page with the order list; both
        // are checked after the swap.
        agree.performClick()
        awaitMain { activity.supportFragmentManager.findFragmentById(com.peltelin.driver.R.id.home_container) is MatchOrderListFragment }
        assertTrue(home.get("signed").asBoolean)
    }

    @Test
    fun submitWithoutAgreementInfoShowsTheFailureTip() {
        home.addProperty("signed", true)
        val (activity, _) = launch<MatchOrderListFragment>()
        val fragment = SFCUnSignedFragment.newInstance()
        // commitNow puts the unsigned page in place synchronously, so its view exists for the
        // click on the next line.
        activity.supportFragmentManager.beginTransaction().replace(com.peltelin.driver.R.id.home_container, fragment).commitNow()
        fragment.requireView().find<View>(R.id.submitBtn).performClick()
        // The toast appears asynchronously, so the wait polls for it; this path creates no
        // agreement dialog.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.hh_sfc_get_agreement_fail_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun unavailablePageShowsTheReason() {
        home.addProperty("unavailable_text", "SFC is paused in your city")
        val (_, root) = launch<SFCUnavailableFragment>()
        assertEquals("SFC is paused in your city", root.find<TextView>(R.id.text).text)
        // The unavailable page hides its divider and shows the empty-state image beside the
        // server's text.
        assertEquals(View.GONE, root.find<View>(R.id.divider).visibility)
        assertEquals(R.drawable.hh_sfc_icon_empty, shadowOf(root.find<ImageView>(R.id.image).drawable).createdFromResId)
        HomeContainerManager.getInstance().notifyTitleBarHeightChanged(120)
        assertEquals(120, topMargin(root.find(R.id.container)))
    }
}
