/*
 * Lets a component hand over its root Android view to whatever hosts it.
 */
package com.didi.sdk.business.view.base

import android.view.View

/** A component view: gives the Android view it shows. */
interface IView {
    fun getView(): View
}
