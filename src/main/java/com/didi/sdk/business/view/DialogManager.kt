/*
 * Keeps a single DialogManager, made lazily on first use, through which dialog fragments are
 * shown.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the app's dialog fragments. */
class DialogManager private constructor() {

    /** Shows [dialog] on [fm] at once; nothing without a fragment manager, or once its state is saved. */
    fun show(fm: FragmentManager?, dialog: DialogFragment, priority: Int) {
        // After state is saved, a show would commit a fragment transaction the manager refuses, so
        // the dialog is dropped.
        if (fm == null || fm.isStateSaved) return
        // For example, a dialog of class a.B with priority 2 gets the tag a.B#2; priority is used
        // nowhere else.
        dialog.show(fm, "${dialog.javaClass.name}#$priority")
    }

    companion object {
        private val INSTANCE by lazy { DialogManager() }

        @JvmStatic
        fun getInstance(): DialogManager = INSTANCE
    }
}
