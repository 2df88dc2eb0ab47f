/*
 * Holds one volatile popup-source label, seen by all threads, and getPopupSource falls back to the
 * given default while the label is empty.
 */
package com.didi.sdk.business.core.home.util

object HomeUtil {

    /** The label telling where the current popup comes from; empty when it has none. */
    @Volatile
    var popupSource: String = ""

    /** The popup-source label, or [default] when none is set. */
    @JvmStatic
    fun getPopupSource(default: String): String = popupSource.ifEmpty { default }
}
