package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun highlightColoursBracedPartsAndDropsTheBraces() {
        val text = HighlightUtil.highlight("Read {the rules} and {terms", Color.BLUE) as Spanned
        assertEquals("Read the rules and {terms", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(5, text.getSpanStart(span))
        assertEquals(14, text.getSpanEnd(span))
        assertNull(HighlightUtil.highlight(null, Color.BLUE))
    }

    @Test
    fun fastClicksWithinHalfASecond() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(ClickUtils.isFastClick())
        assertTrue(ClickUtils.isFastClick())
        ShadowLooper.idleMainLooper(ClickUtils.FAST_CLICK_MS, TimeUnit.MILLISECONDS)
        assertFalse(ClickUtils.isFastClick())
    }

    @Test
    fun countDownTicksFinishesAndRestartsFromOnFinish() {
        val events = mutableListOf<String>()
        val timer = object : LocalCountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) { events.add("tick") }
            override fun onFinish() {
                events.add("finish")
                if (events.count { it == "finish" } < 2) start()
            }
        }
        timer.start()
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        assertEquals(listOf("tick", "tick", "tick", "finish", "tick", "tick", "tick", "finish"), events)
        events.clear()
        timer.start()
        timer.cancel()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(events.isEmpty())
    }
}
