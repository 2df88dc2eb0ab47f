/*
 * A function that stores the fixed list position on an intent as an Int extra and returns that
 * same intent.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.content.Intent

class PositionExtraApplier(
    private val position: Int
) : (Intent) -> Intent {

    override fun invoke(intent: Intent): Intent =
        intent.putExtra(
            "param_sfc_match_order_list_position",
            position
        )
}
