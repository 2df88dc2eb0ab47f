package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A place: a city, a county or a business area (with its child areas). */
class Address(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("children") val children: List<Address>? = null
) : Serializable
