/*
 * Gson shape of the match-list answer, which MatchOrderListViewModel reads only when errno is 0.
 * Cards go straight into the list, areas and counties feed the two filter dialogs, and rules feed
 * the platform-rules card.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName

/** The passengers that match the driver, with the filters and rules of the list. */
class SFCOrderResponse(
    @SerializedName("errno") val errno: Int,
    @SerializedName("data") val data: Data?
) {
    class Data(
        @SerializedName("cards") val cards: List<PassengerCard>?,
        @SerializedName("areas") val areas: List<Address>?,
        @SerializedName("counties") val counties: List<Address>?,
        @SerializedName("rules") val rules: List<String>?
    )

    /**
     * PassengerCardBinder shows title and desc, and oid is what the check and invite requests
     * send.
     */
    class PassengerCard(
        @SerializedName("oid") val oid: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("desc") val desc: String?,
        @SerializedName("link") val link: Link?
    )

    class Link(@SerializedName("url") val url: String?)
}
