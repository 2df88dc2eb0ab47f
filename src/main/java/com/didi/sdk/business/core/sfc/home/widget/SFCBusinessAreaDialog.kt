/*
 * Two chained system list dialogs choose a business area. The first lists the given areas, and a
 * tap there opens a second dialog listing that area's children. A tap in the second dialog reports
 * the parent and the chosen child to the listener.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.content.Context
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.Address

/** Picks a business area: first its parent, then one of the parent's children (or the parent itself if it has none). */
class SFCBusinessAreaDialog(
    private val context: Context,
    private val areas: List<Address>,
    private val listener: OnSelectBusinessAreaChangedListener
) {

    interface OnSelectBusinessAreaChangedListener {
        fun onChanged(parentAddress: Address, childAddress: Address)
    }

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(R.string.hh_sfc_filter_area)
            .setItems(areas.map { it.name }.toTypedArray()) { _, which -> showChildren(areas[which]) }
            .show()
    }

    private fun showChildren(parent: Address) {
        // A parent without children offers itself. Area X with no children shows one row X, and
        // picking it calls onChanged(X, X).
        val children = parent.children.orEmpty().ifEmpty { listOf(parent) }
        AlertDialog.Builder(context)
            .setTitle(parent.name)
            .setItems(children.map { it.name }.toTypedArray()) { _, which -> listener.onChanged(parent, children[which]) }
            .show()
    }
}
