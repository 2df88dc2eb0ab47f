package com.didi.sdk.business.core.safety.net

import com.google.gson.annotations.SerializedName

/** The safety server's answer. */
class ApiResult<T>(
    @SerializedName("errno") val errno: Int,
    @SerializedName("errmsg") val errmsg: String?,
    @SerializedName("data") val data: T?
)
