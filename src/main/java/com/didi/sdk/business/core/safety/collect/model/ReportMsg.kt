package com.didi.sdk.business.core.safety.collect.model

import com.google.gson.annotations.SerializedName

/** What a collect task reports: its CollectType and the collected values. */
class ReportMsg(
    @SerializedName("type") val type: Int,
    @SerializedName("data") val data: Map<String, Any?>?
)
