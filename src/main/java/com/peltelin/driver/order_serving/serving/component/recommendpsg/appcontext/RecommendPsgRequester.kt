/*
 * Builds one POST RPC for the "dRecommendCard" operation from the order id and the current
 * location, sends it through NetService, and hands the parsed RecommendPsgResponse to the caller's
 * callback.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.appcontext

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.RpcRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

/**
 * 推荐乘客信息请求
 */
class RecommendPsgRequester {

    fun recommendPassenger(orderId: String?, callback: NetRequestCallback<RecommendPsgResponse>?): Any? {

        // The location is read once, when the request is built, and need_content is always sent as
        // 1. The order id is passed through even when it is null.
        val request = RpcRequest.RpcRequestBuilder()
            .context(BusinessContext.getInstance().appContext())
            .operation("dRecommendCard")
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .param("oid", orderId)
            .param("need_content", 1)
            .param("lat", LocationManager.getInstance().lat())
            .param("lng", LocationManager.getInstance().lng())
            .build()
        // The result of send is returned unchanged to the caller.
        return NetService.getInstance().send(request, callback)
    }

}
