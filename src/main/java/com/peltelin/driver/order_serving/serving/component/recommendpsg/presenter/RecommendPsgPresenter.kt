/*
 * Fetches an order's recommended passenger and drives the view with it. The presenter registers
 * itself with the view when constructed. getRecommendPsg sends the request through
 * RecommendPsgRequester. On an errno-0 reply with data, it stores the data, fills the view and
 * shows it; otherwise it hides the view. A click opens the popup fragment with the stored data.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.view.View
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.recommendpsg.appcontext.RecommendPsgRequester
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView
import com.peltelin.driver.ui.serving.ServingPopupDialogFragment

/** Shows the recommended passenger for a serving order, and opens its popup on a click. */
class RecommendPsgPresenter(private val view: IRecommendPsgView) {

    /**
     * Only a good reply sets this. A later failure hides the view but leaves it set.
     */
    private var info: RecommendPsgResponse.Data? = null

    init {
        view.setPresenter(this)
    }

    /** Asks for [oid]'s recommended passenger: shown on a good reply, hidden otherwise. */
    fun getRecommendPsg(oid: String?) {
        RecommendPsgRequester().recommendPassenger(oid, object : NetRequestCallback<RecommendPsgResponse> {
            override fun onReceiveResponse(requestId: String?, response: RecommendPsgResponse?) {
                val data = response?.data
                // For a null response, response?.errno is null, which is not 0, so a null response
                // hides the view just as a nonzero errno or null data does.
                if (response?.errno != 0 || data == null) {
                    view.setViewVisible(View.GONE)
                    return
                }
                info = data
                view.setRecommendInfo(data)
                view.setViewVisible(View.VISIBLE)
            }

            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                view.setViewVisible(View.GONE)
            }
        })
    }

    fun onRecommendPsgClick() {
        info?.let { ServingPopupDialogFragment.startFragment(it) }
    }
}
