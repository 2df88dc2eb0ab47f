/*
 * Gson shape of the SFC home activity answer: an errno plus a list of banner activities.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.view.banner.HhBannerView
import com.google.gson.annotations.SerializedName

/** The SFC home's activities (banner items). */
class SFCActResponse(
    @SerializedName("errno") val errno: Int,
    @SerializedName("data") val data: Data?
) {
    /**
     * list may be null. MatchOrderListViewModel then treats it as empty and adds no Banner row.
     */
    class Data(@SerializedName("list") val list: List<ActivityItem>?)

    /** One activity: [type] "h5" opens [url] as a page, "applets" opens it as a mini-app. */
    data class ActivityItem(
        @SerializedName("type") val type: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("image_url") override val imageUrl: String?,
        @SerializedName("title") override val title: String?
    ) : HhBannerView.BannerItemData
}
