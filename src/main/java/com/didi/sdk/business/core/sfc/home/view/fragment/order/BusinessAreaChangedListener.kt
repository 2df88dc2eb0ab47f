/*
 * Applies a business-area pick to the match-order list: it stores the child address in the
 * fragment's view model, shows its name on the child filter item, updates the filter state,
 * refreshes the list and logs a tracking event.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog

class BusinessAreaChangedListener(
    private val fragment: MatchOrderListFragment
) : SFCBusinessAreaDialog.OnSelectBusinessAreaChangedListener {

    override fun onChanged(parentAddress: Address, childAddress: Address) {
        // The parent address is ignored, and only the child is kept.
        fragment.viewModel.setChildAddress(childAddress)
        fragment.childFilterItem?.setText(childAddress.name ?: "")
        fragment.updateFilterState()
        fragment.viewModel.refreshList()
        OmegaTracker.getInstance().trackEvent(
            "hh_sfc_filter_content_ck",
            fragment.buildTrackParams("popular_select", childAddress.name)
        )
    }
}
