/*
 * Gson model of an on/off setting: is_open fills the private flag, only isOpen reads it, and it is
 * false when absent.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A setting that can be switched on or off. */
open class Switch : Serializable {
    @SerializedName("is_open")
    private var open: Boolean = false

    fun isOpen(): Boolean = open
}
