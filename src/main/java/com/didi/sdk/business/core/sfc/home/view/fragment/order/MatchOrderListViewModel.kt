/*
 * Holds the match-order list state across views: the rows LiveData, the area and county lists from
 * the last successful load, and the chosen filters. refreshList chains two requests, the order
 * list and then the activities, and publishes rows only after both answer. The setters only store
 * a filter, so callers must call refreshList to apply it.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.api.SFCApi
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType

/** The match-order list: its items, loaded from the server under the chosen area and county. */
class MatchOrderListViewModel : ViewModel() {

    /** The banner, the platform rules, then the passenger cards. */
    val items = MutableLiveData<List<Any>>()

    /**
     * Replaced only by a successful list answer; the filter dialogs read these lists.
     */
    var areas: List<Address> = emptyList()
        private set
    var counties: List<Address> = emptyList()
        private set
    var childArea: Address? = null
        private set
    var county: Address? = null
        private set

    fun setChildAddress(address: Address) {
        childArea = address
    }

    fun setSelectedAddress(address: Address?) {
        county = address
    }

    /** Reloads the list; a failed load keeps the items shown. */
    fun refreshList() {
        // With no filter, both ids are null and are still passed as params.
        val query = mapOf("area_id" to childArea?.id, "county_id" to county?.id)
        SFCApi.request<SFCOrderResponse>("/sfc/order/match_list", query) { orders ->
            val data = orders?.takeIf { it.errno == 0 }?.data ?: return@request
            areas = data.areas.orEmpty()
            counties = data.counties.orEmpty()
            // Runs only after the list answer. If it fails, rows are still published, just without
            // a banner.
            SFCApi.request<SFCActResponse>("/sfc/home/act", emptyMap()) { act ->
                val banners = act?.data?.list.orEmpty()
                // Setting value directly works because SFCApi calls back on the main thread. With
                // 2 banners and 3 cards, the rows are Banner, PlatformRules, then the 3 cards.
                // With no banners, PlatformRules comes first, and it is added even when rules is
                // null.
                items.value = listOfNotNull(banners.takeIf { it.isNotEmpty() }?.let { ListType.Banner(it) }) +
                    ListType.PlatformRules(data.rules) + data.cards.orEmpty()
            }
        }
    }

    /** Asks whether the card's order is still open. */
    fun checkCard(oid: String?, callback: (Boolean) -> Unit) {
        // A failed request gives null, so callback receives false.
        SFCApi.request<SFCApi.Result>("/sfc/order/check", mapOf("oid" to oid)) { callback(it?.errno == 0) }
    }
}
