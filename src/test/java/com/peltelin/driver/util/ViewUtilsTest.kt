/*
 * Tests ViewHelper's type search and tree printing, and KeyboardUtils's show, hide-on-touch and
 * soft-input listener, using real views on Robolectric activities. The listener test changes the
 * shadow display's height and fires a global layout after each change. The callbacks show which
 * height drops count as the keyboard being shown.
 */
package com.peltelin.driver.util

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    @Test
    fun findViewByTypeIsDepthFirstLastChildFirstAndExact() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The tree is root[first, nested[second, EditText]].
        val root = FrameLayout(activity)
        val first = TextView(activity)
        val nested = LinearLayout(activity)
        val second = TextView(activity)
        root.addView(first)
        root.addView(nested)
        nested.addView(second)
        nested.addView(EditText(activity))
        val helper = ViewHelper(root)
        // second wins over first because the search goes deep, last child first. Nested, the last
        // child of root, is searched before first, and within nested the EditText is checked
        // before second. EditText is a TextView subclass, yet it is skipped, so only the exact
        // class matches.
        assertSame(second, helper.findViewByType(TextView::class.java))
        assertNull(helper.findViewByType(android.widget.Button::class.java))
        // A null type gives null rather than an exception.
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
        // A single ACTION_DOWN is enough to hide the keyboard, with no matching UP.
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertFalse(imm.isSoftInputVisible)
    }

    @Test
    fun printViewTreeDrawsTheBranches() {
        // The activity is not set up here, because these views need only a context.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val root = FrameLayout(activity)
        val nested = LinearLayout(activity)
        root.addView(TextView(activity))
        root.addView(nested)
        nested.addView(TextView(activity))
        val out = ByteArrayOutputStream()
        val system = System.out
        // printViewTree writes to System.out, so the output is captured. The finally block
        // restores the stream even if printing throws.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            ViewHelper(root).printViewTree()
        } finally {
            System.setOut(system)
        }
        // Children are printed last-added first, matching the search order, so LinearLayout comes
        // before the TextView added earlier. Platform line separators are turned into \n before
        // comparing.
        assertEquals("FrameLayout\n├── LinearLayout\n│   └── TextView\n└── TextView\n",
            out.toString("UTF-8").replace(System.lineSeparator(), "\n"))
    }

    @Test
    fun softInputListenerTellsShownAndHiddenUntilRemoved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        KeyboardUtils.addSoftInputListener(activity, object : KeyboardUtils.SoftInputListener {
            override fun onKeyboardShown() { events += "shown" }
            override fun onKeyboardHidden() { events += "hidden" }
        })
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val observer = activity.window.decorView.viewTreeObserver
        // This is the full visible frame height before any change.
        val full = Rect().also { activity.window.decorView.getWindowVisibleDisplayFrame(it) }.height()
        // A layout at full height reports nothing, so starting out hidden produces no callback.
        observer.dispatchOnGlobalLayout()
        // A 300-pixel drop makes the listener report that the keyboard is shown.
        display.setHeight(full - 300)
        observer.dispatchOnGlobalLayout()
        // At 250 pixels below full, the listener reports that it is hidden.
        display.setHeight(full - 250)
        observer.dispatchOnGlobalLayout()
        // Once the listener is removed, even a 600-pixel drop produces no event.
        KeyboardUtils.removeSoftInputListener(activity)
        display.setHeight(full - 600)
        observer.dispatchOnGlobalLayout()
        assertEquals(listOf("shown", "hidden"), events)
    }
}
