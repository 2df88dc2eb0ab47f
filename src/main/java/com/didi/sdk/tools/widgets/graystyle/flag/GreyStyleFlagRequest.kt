/*
 * Asynchronous yes-or-no query: request reports its answer through one of the two Callback
 * methods.
 */
package com.didi.sdk.tools.widgets.graystyle.flag

/**
 * Asks whether the grey style applies; the caller supplies it.
 */
interface GreyStyleFlagRequest {
    fun request(callback: Callback)

    interface Callback {
        fun onNoNeedApplyGreyStyle()

        fun onNeedApplyGreyStyle()
    }
}
