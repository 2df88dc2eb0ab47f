/*
 * A Gson model of one route-plan entry, whose oid stays null when the JSON lacks it.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One stop of a carpool travel's route plan, for the order [oid]. */
class NRoutePlanData : Serializable {
    @SerializedName("oid")
    var oid: String? = null
}
