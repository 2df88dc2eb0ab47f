package com.didi.sdk.tools.widgets.graystyle.flag

/** Asks whether the app must be shown grey; the caller of GreyStyleManager.init hands it in. */
interface GreyStyleFlagRequest {
    fun request(callback: Callback)

    interface Callback {
        fun onNoNeedApplyGreyStyle()
        fun onNeedApplyGreyStyle()
    }
}
