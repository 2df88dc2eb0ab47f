/*
 * Sends a fixed OmegaTracker event name each time a serving popup is closed.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.OmegaTracker

/** Tracks what the driver does with the app's dialogs. */
object DialogTracker {

    fun onPopupClosed() {
        OmegaTracker.getInstance().trackEvent("hh_serving_popup_close_ck")
    }
}
