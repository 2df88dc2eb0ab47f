/*
 * Builds the POST for the scene card of one order, adds the current city, and hands it to the
 * shared client with the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.ApiHostProvider
import com.didi.sdk.business.api.CityProvider
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {
    fun getSceneCard(orderId: String?, callback: NetRequestCallback<SceneCardResponse>): Any? {
        val request = NetRequest.Builder()
                .setHost(ApiHostProvider.getInstance().getHost())
                .setApi("dGetSceneCard")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("oid", orderId)
                .addParam("city_id", CityProvider.getInstance().getCityId())
                .build()
        // The presenter drops this return value, so nothing keeps hold of the request.
        return NetRequestClient.getInstance().send(request, callback)
    }
}
