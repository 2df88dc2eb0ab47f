/*
 * Builds the dQueryRoutePlanning RPC with the app context, ThreadType.MAIN and the travel id as
 * travel_id. It then hands the RPC to NetService with the caller's callback. Checking errno and
 * data on the QueryRoutePlanningResponse is left to that callback.
 */
package com.peltelin.driver.order_serving.serving.routeplan

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.RpcRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse

/** Asks the driver API for a carpool travel's route plan. */
class RoutePlanFetcher {

    fun fetchRoutePlan(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse>) {
        val request = RpcRequest.RpcRequestBuilder()
            .context(BusinessContext.getInstance().appContext())
            .operation("dQueryRoutePlanning")
            .threadType(ThreadType.MAIN)
            .param("travel_id", travelId)
            .build()
        NetService.getInstance().send(request, callback)
    }
}
