/*
 * Implements the agreement flow with a plain AlertDialog on BusinessContext's current activity. A
 * checkbox gates the accept button. Accepting calls sign, which sends sign_id and sign_type to
 * signUrl through SFCApi and maps the answer to success or failure, while refusing reports
 * onRefused. The back key and outside taps don't close it.
 */
package com.didi.sdk.business.api

import android.app.AlertDialog
import android.widget.CheckBox
import com.didi.sdk.business.core.sfc.api.SFCApi
import com.peltelin.driver.R

/** Shows the agreement over the top activity; accepting it sends the sign request. */
class ProtocolServiceHolder private constructor() : PrivacyProtocolServiceProvider {

    override fun showPrivacyProtocol(
        params: PrivacyProtocolServiceProvider.ProtocolParams,
        callback: PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback
    ) {
        // With no current activity there is nothing to show on, so the caller hears onSignFailed
        // and never onDialogShown.
        val activity = BusinessContext.getInstance().currentActivity ?: return callback.onSignFailed()
        val agree = CheckBox(activity).apply {
            // A null agreement name is formatted in as an empty string.
            text = activity.getString(R.string.hh_sfc_protocol_read, params.agreementName.orEmpty())
            isChecked = params.isAgreed
        }
        // The message joins subtitle and description with a blank line; a missing one is left out,
        // and when both are missing the message is empty.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(params.agreementTitle)
            .setMessage(listOfNotNull(params.agreementSubtitle, params.agreementDesc).joinToString("\n\n"))
            .setView(agree)
            .setCancelable(false)
            .setPositiveButton(R.string.hh_sfc_protocol_agree) { _, _ -> sign(params, callback) }
            .setNegativeButton(R.string.hh_sfc_protocol_refuse) { _, _ -> callback.onRefused() }
            .show()
        // getButton returns null until the dialog is shown, so this has to come after show.
        val accept = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The accept button starts out matching the box, so params with isAgreed set can be
        // accepted at once.
        accept.isEnabled = agree.isChecked
        agree.setOnCheckedChangeListener { _, checked -> accept.isEnabled = checked }
        callback.onDialogShown()
    }

    private fun sign(params: PrivacyProtocolServiceProvider.ProtocolParams, callback: PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback) {
        // Without a signUrl no request is made and the caller hears onSignFailed.
        val url = params.signUrl ?: return callback.onSignFailed()
        SFCApi.request<SFCApi.Result>(url, mapOf("sign_id" to params.signId, "sign_type" to params.signType)) {
            // Only errno 0 counts as signed; a null answer or any other errno reports failure.
            if (it?.errno == 0) callback.onSignSucceed() else callback.onSignFailed()
        }
    }

    companion object {
        private val INSTANCE by lazy { ProtocolServiceHolder() }

        @JvmStatic
        fun getInstance(): ProtocolServiceHolder = INSTANCE
    }
}
