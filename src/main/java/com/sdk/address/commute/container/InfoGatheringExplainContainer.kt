/*
 * Adds one fixed layout to the commute container's parent after the base container's own
 * onCreateView has run, without reading addressParam.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract.ICommuteActivity
import com.sdk.poibase.AddressParam

class InfoGatheringExplainContainer(hostActivity: ICommuteActivity) : BaseCommuteContainer(hostActivity) {

    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)
        // The two-argument inflate attaches the new view to parent, appending it after any
        // children already there.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }

}
