/*
 * SFCGuideDialog.show is given only a listener, yet the guide appears in the started activity's
 * fragment manager. The guide must fill the window and refuse to be cancelled. It closes only when
 * its button is clicked, and it calls the listener once.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.sfc.awaitMain
import com.didi.sdk.business.core.sfc.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SFCGuideDialogTest {

    @Test
    fun fullScreenGuideClosesOnlyThroughItsButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var known = 0
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener {
            override fun onClickIKnown() {
                known++
            }
        })
        // Showing the guide is asynchronous, so the test waits on the main looper until the
        // fragment is added.
        awaitMain { activity.supportFragmentManager.fragments.isNotEmpty() }
        val guide = activity.supportFragmentManager.fragments.single() as SFCGuideDialog
        val window = guide.dialog!!.window!!.attributes
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.height)
        // Because the dialog is not cancelable, the back key or an outside touch cannot dismiss
        // it.
        assertFalse(shadowOf(guide.dialog).isCancelable)

        guide.requireView().find<View>(R.id.btnKnown).performClick()
        // Removal also happens later, so the test waits before it checks the listener count.
        awaitMain { activity.supportFragmentManager.fragments.isEmpty() }
        assertEquals(1, known)
    }
}
