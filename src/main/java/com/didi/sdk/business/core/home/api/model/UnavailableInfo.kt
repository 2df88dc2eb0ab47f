/*
 * Gson model where the reason text sits at detail.text, and either level may be null.
 */
package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** Why SFC is unavailable to the driver. */
class UnavailableInfo(@SerializedName("detail") val detail: Detail?) {
    class Detail(@SerializedName("text") val text: String?)
}
