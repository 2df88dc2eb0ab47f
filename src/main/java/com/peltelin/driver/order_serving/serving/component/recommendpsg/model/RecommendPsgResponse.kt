/*
 * A Gson model of the recommended-passenger reply that RecommendPsgPresenter reads. Data carries
 * the popup page URL, its height ratio and styling, an icon URL and two styled texts. Colours come
 * as strings, and backgrounds come as start and end colour pairs.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The recommended-passenger reply: the pin on the serving map and the H5 popup it opens. */
class RecommendPsgResponse : BaseNetResponse() {
    /**
     * This is null when the reply has no data object, and the presenter then hides the view.
     */
    @SerializedName("data")
    var data: Data? = null

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use.
     * Fields missing from the JSON keep these defaults: null for the strings and styles, and 0 for
     * heightRatio, contentShowSeconds and vibrateFlag.
     */
    class Data(
        /** The popup page. */
        @SerializedName("url") val url: String? = null,
        /** The popup's height as a share of its width. */
        @SerializedName("height_ratio") val heightRatio: Float = 0f,
        @SerializedName("style_info") val styleInfo: PopupStyleInfo? = null,
        @SerializedName("icon_url") val iconUrl: String? = null,
        @SerializedName("content_style") val contentStyle: StyleInfo? = null,
        @SerializedName("button_style") val buttonStyle: StyleInfo? = null,
        @SerializedName("content_show_seconds") val contentShowSeconds: Int = 0,
        @SerializedName("vibrate_flag") val vibrateFlag: Int = 0
    ) : Serializable

    /** The popup's close button. */
    class PopupStyleInfo(
        @SerializedName("start_color") val startColor: String? = null,
        @SerializedName("end_color") val endColor: String? = null,
        @SerializedName("close_text") val closeText: String? = null,
        @SerializedName("close_text_color") val closeTextColor: String? = null
    ) : Serializable

    /** A text on a gradient background. */
    class StyleInfo(
        @SerializedName("text") val text: String? = null,
        @SerializedName("bg_start_color") val bgStartColor: String? = null,
        @SerializedName("bg_end_color") val bgEndColor: String? = null,
        @SerializedName("text_color") val textColor: String? = null
    ) : Serializable
}
