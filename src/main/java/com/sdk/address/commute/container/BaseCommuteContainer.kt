/*
 * The base for one section of a commute page. onCreateView stores the page's address params for
 * subclasses to use, so overrides must call super for addressParam to be set. Until then,
 * addressParam is null.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.ICommuteItemContract.ICommuteActivity
import com.sdk.poibase.AddressParam

/** One vertical section of a commute page; subclasses add their views to the page in [onCreateView]. */
abstract class BaseCommuteContainer(protected val hostActivity: ICommuteActivity) {
    protected var addressParam: AddressParam<*, *>? = null

    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        this.addressParam = addressParam
    }
}
