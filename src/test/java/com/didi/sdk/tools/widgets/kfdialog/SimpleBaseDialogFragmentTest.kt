/*
 * Checks how SimpleBaseDialogFragment turns a DialogConfig into the window's size, gravity,
 * animation and dim, and how it wires the back key. Each test shows the fragment in a fresh
 * FragmentActivity and idles the main looper, so the dialog and its window exist before their
 * attributes are read. With no config, the bottom-dialog defaults apply.
 */
package com.didi.sdk.tools.widgets.kfdialog

import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.tools.widgets.R
import com.didi.sdk.tools.widgets.kfdialog.SimpleBaseDialogFragment.DialogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimpleBaseDialogFragmentTest {

    /**
     * setConfig is called only for a non-null config. show is asynchronous, so the main looper is
     * idled before returning, and without that the dialog would still be null.
     */
    private fun show(config: DialogConfig?): SimpleBaseDialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SimpleBaseDialogFragment()
        config?.let { fragment.setConfig(it) }
        fragment.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun configSetsTheWindowAndTheBackKey() {
        var backs = 0
        // A centred 300 by 200 dialog with dim 0.6 and a back listener that counts calls and
        // returns true.
        val fragment = show(DialogConfig.build {
            dialogDirection = DialogConfig.DialogDirection.CENTER
            width = 300
            height = 200
            dimAmount = 0.6f
            backListener = { backs++; true }
        })
        val dialog = fragment.dialog!!
        val attrs = dialog.window!!.attributes
        assertEquals(300, attrs.width)
        assertEquals(200, attrs.height)
        assertEquals(Gravity.CENTER, attrs.gravity)
        // The centre direction picks the centre notice animation style.
        assertEquals(R.style.HHCommonCenterNoticeDialogAnimStyle, attrs.windowAnimations)
        assertEquals(0.6f, attrs.dimAmount, 0f)
        // The dim amount only takes effect when FLAG_DIM_BEHIND is also set.
        assertTrue(attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)

        // Key down alone does not reach the listener and only key up does. Because the listener
        // returns true, the dialog stays showing.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(0, backs)
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(1, backs)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun defaultConfigIsABottomDialog() {
        // No config gives bottom gravity, the bottom animation, dim 0.4, full width and wrapped
        // height.
        val attrs = show(null).dialog!!.window!!.attributes
        assertEquals(Gravity.BOTTOM, attrs.gravity)
        assertEquals(R.style.HHCommonBottomDialogAnimStyle, attrs.windowAnimations)
        assertEquals(0.4f, attrs.dimAmount, 0f)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, attrs.width)
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, attrs.height)
    }
}
