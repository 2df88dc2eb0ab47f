/*
 * Contract for showing an agreement and signing it. ProtocolParams carries the texts and the sign
 * data, and the callback hears that the dialog is shown, then one of signed, failed or refused.
 */
package com.didi.sdk.business.api

/** Shows an agreement for the driver to sign, then signs it on the server. */
interface PrivacyProtocolServiceProvider {

    fun showPrivacyProtocol(params: ProtocolParams, callback: PrivacyProtocolShowCallback)

    /** The agreement to show, and what to send to [signUrl] when the driver accepts it. */
    class ProtocolParams {
        // In ProtocolServiceHolder this only sets the checkbox's starting state; signing still
        // needs the accept button.
        var isAgreed: Boolean = false
        var agreementName: String? = null
        var agreementTitle: String? = null
        var agreementSubtitle: String? = null
        var agreementDesc: String? = null
        var agreementUrl: String? = null
        var signUrl: String? = null
        var signId: String? = null
        // Passed on as is, so a null type goes into the sign request as null.
        var signType: Int? = null
    }

    interface PrivacyProtocolShowCallback {
        fun onDialogShown()
        fun onSignSucceed()
        fun onSignFailed()
        fun onRefused()
    }
}
