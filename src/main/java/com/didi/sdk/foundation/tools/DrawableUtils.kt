/*
 * Colour helpers for drawables and for colour strings, written as Kotlin extensions with an object
 * of static wrappers for Java callers. applyGradient changes the given GradientDrawable in place
 * and returns that same object, while parseColor falls back to a colour resource resolved against
 * the DriverApp instance.
 */
package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.peltelin.driver.app.DriverApp

object DrawableUtils {

    /** Fills [drawable] with a gradient from [startColor] to [endColor] and rounds its corners. */
    @JvmStatic
    fun applyGradient(
        drawable: GradientDrawable, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): Drawable = drawable.applyGradient(startColor, endColor, orientation, topLeft, topRight, bottomRight, bottomLeft)

    /** The colour of "#RRGGBB" or "#AARRGGBB", else the colour of the resource [defaultColorRes]. */
    @JvmStatic
    fun parseColor(color: String?, @ColorRes defaultColorRes: Int): Int = color.parseColor(defaultColorRes)
}

fun GradientDrawable.applyGradient(
    startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
    topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
): Drawable {
    colors = intArrayOf(startColor, endColor)
    this.orientation = orientation
    // GradientDrawable takes eight values, an x and a y radius per corner in the order top-left,
    // top-right, bottom-right, bottom-left; each corner gets one value for both, so (8, 8, 0, 0)
    // rounds only the top.
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    return this
}

fun String?.parseColor(@ColorRes defaultColorRes: Int): Int {
    if (this != null) {
        // Color.parseColor throws IllegalArgumentException on text it cannot read, such as
        // "#12345" with five digits, which ends at the default.
        try {
            return Color.parseColor(this)
        } catch (e: IllegalArgumentException) {
            // falls back to the default below
        }
    }
    // Resolved against the DriverApp instance, which must exist by the time this runs.
    return ContextCompat.getColor(DriverApp.getInstance(), defaultColorRes)
}
