/*
 * Shows a single-choice system dialog over PickItems and hands the tapped item to the listener
 * after the dialog closes.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.content.Context

/** Picks one item of a list; the current pick is shown checked. */
class SFCSimpleListDialog(
    private val context: Context,
    private val title: String,
    private val items: List<PickItem>,
    private val checked: PickItem?,
    private val listener: OnSelectChangedListener
) {

    class PickItem(val text: String?, val value: Any?)

    interface OnSelectChangedListener {
        fun onChanged(data: PickItem)
    }

    fun show() {
        // checked is found by text, so a PickItem rebuilt for each show still matches. No match
        // gives -1, which leaves no row checked.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(items.map { it.text }.toTypedArray(), items.indexOfFirst { it.text == checked?.text }) { dialog, which ->
                dialog.dismiss()
                listener.onChanged(items[which])
            }
            .show()
    }
}
