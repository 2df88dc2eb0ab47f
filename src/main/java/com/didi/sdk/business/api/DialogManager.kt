/*
 * Singleton that shows at most one non-cancelable progress dialog over the current activity, and
 * builds alert dialogs from DialogInfo with an optional single positive button. Like all Android
 * dialogs, its calls belong on the main thread.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.widget.ProgressBar

/** Shows the loading indicator over the top activity, and the app's common dialogs. */
class DialogManager private constructor() {

    /**
     * The loading dialog now shown; null after hideLoading.
     */
    private var loading: Dialog? = null

    fun showLoading() {
        // Calls do not nest: a second showLoading while one shows does nothing, and a single
        // hideLoading closes it.
        if (loading?.isShowing == true) return
        // With no current activity, nothing is shown.
        val activity = BusinessContext.getInstance().currentActivity ?: return
        loading = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        // With no loading dialog held, this only keeps the field null.
        loading?.dismiss()
        loading = null
    }

    /** Shows [info] on [activity]; a click on its button tells [listener] and, if the button says so, closes it. */
    fun showDialog(activity: Activity, info: DialogServiceProvider.DialogInfo, listener: DialogServiceProvider.OnDialogClickListener) {
        val button = info.buttonInfo
        val dialog = AlertDialog.Builder(activity)
            .setTitle(info.title)
            .setMessage(info.content)
            .setCancelable(info.cancelable)
            .apply { if (button != null) setPositiveButton(button.text, null) }
            .show()
        // getButton returns the button only after show; the dialog closes first, then the listener
        // hears of the click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            if (button!!.dismiss) dialog.dismiss()
            listener.onClick(button.type, info, button)
        }
    }

    companion object {
        private val INSTANCE by lazy { DialogManager() }

        @JvmStatic
        fun getInstance(): DialogManager = INSTANCE
    }
}
