/*
 * Top-level helpers that read colours, strings and display metrics from the application context,
 * which is fetched from BusinessContext anew on each call.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.BusinessContext

/** The application context. */
fun getAppContext(): Context = BusinessContext.getInstance().appContext()

fun appContext(): Context = getAppContext()

fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(getAppContext(), colorRes)

fun getString(@StringRes stringRes: Int): String = getAppContext().getString(stringRes)

fun getScreenHeight(): Int = getAppContext().resources.displayMetrics.heightPixels

/** The status bar's height in px, 0 when the system gives none. */
fun statusBarHeight(): Int {
    val resources = getAppContext().resources
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier gives 0 when the platform has no such dimen, hence the 0 fallback.
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * e.g. 8f at density 2.75 gives 22f; the result is not rounded.
 */
fun Float.dpToPx(): Float = this * getAppContext().resources.displayMetrics.density
