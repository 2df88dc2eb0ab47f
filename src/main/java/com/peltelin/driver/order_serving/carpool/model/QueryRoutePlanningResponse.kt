/*
 * A Gson model of the dQueryRoutePlanning reply: BaseNetResponse status plus
 * data.route_plan_datas, with each level null when absent.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The route-planning reply for a carpool travel. */
class QueryRoutePlanningResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data : Serializable {
        @SerializedName("route_plan_datas")
        var routePlanDatas: List<NRoutePlanData>? = null
    }
}
