/*
 * When an invite fails, it asks the fragment's view model to refresh its list.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.api.invite.OnInviteResultListener

class InviteResultHandler(
    private val fragment: MatchOrderListFragment
) : OnInviteResultListener {

    override fun onInviteError() {
        fragment.viewModel.refreshList()
    }
}
