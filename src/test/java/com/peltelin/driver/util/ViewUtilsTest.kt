package com.peltelin.driver.util

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    @Test
    fun findViewByTypeIsDepthFirstLastChildFirstAndExact() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val first = TextView(activity)
        val nested = LinearLayout(activity)
        val second = TextView(activity)
        root.addView(first)
        root.addView(nested)
        nested.addView(second)
        nested.addView(EditText(activity))
        val helper = ViewHelper(root)
        assertSame(second, helper.findViewByType(TextView::class.java))
        assertNull(helper.findViewByType(android.widget.Button::class.java))
        assertNull(helper.findViewByType(null))
    }

    @Test
    fun touchDownHidesTheKeyboard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = EditText(activity)
        activity.setContentView(edit)
        val imm = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        KeyboardUtils.showKeyboard(edit)
        assertTrue(imm.isSoftInputVisible)
        KeyboardUtils.attachHideOnTouch(edit)
        val now = SystemClock.uptimeMillis()
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertFalse(imm.isSoftInputVisible)
    }
}
