/*
 * Callback that takes a success flag: on success it opens SFCTravelBeforeDetailActivity from the
 * passenger card, and otherwise it refreshes the fragment's list.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity

class PassengerCardCallback(
    private val fragment: MatchOrderListFragment,
    private val passengerCard: SFCOrderResponse.PassengerCard?
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // If the card or its link is null, the activity gets a null url and title, and the
            // second argument is always an empty string.
            SFCTravelBeforeDetailActivity.start(
                fragment.activity,
                "",
                passengerCard?.link?.url,
                passengerCard?.title
            )
        } else {
            fragment.viewModel.refreshList()
        }
    }
}
