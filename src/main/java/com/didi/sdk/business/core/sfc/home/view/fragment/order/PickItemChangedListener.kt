/*
 * Handles a pick from a simple list dialog. The fragment always receives the raw item first. When
 * the item's value is an Address, that address becomes the selected address, its name goes on the
 * county filter, the filter state updates, the list refreshes and a tracking event is logged.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

class PickItemChangedListener(
    private val fragment: MatchOrderListFragment
) : SFCSimpleListDialog.OnSelectChangedListener {

    override fun onChanged(data: SFCSimpleListDialog.PickItem) {
        fragment.handlePickItem(data)
        // Any value that is not an Address, including null, gives null here, so only
        // handlePickItem runs.
        val address = when (val value = data.value) {
            is Address -> value
            else -> null
        }
        if (address != null) {
            fragment.viewModel.setSelectedAddress(address)
            fragment.countyFilterItem?.setText(address.name ?: "")
            fragment.updateFilterState()
            fragment.viewModel.refreshList()
            OmegaTracker.getInstance().trackEvent(
                "hh_sfc_filter_content_ck",
                fragment.buildTrackParams("county_select", address.name)
            )
        }
    }
}
