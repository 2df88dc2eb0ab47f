/*
 * Wraps NetRequestClient so that SFC code sends a request in one call and gets the parsed answer
 * in a lambda on the main thread, or null when the request fails.
 */
package com.didi.sdk.business.core.sfc.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestClient
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Requests of the SFC screens, through the app's net layer. */
object SFCApi {

    /** A plain answer. */
    class Result(
        @SerializedName("errno") val errno: Int,
        @SerializedName("errmsg") val errmsg: String?,
        @SerializedName("data") val data: JsonObject?
    )

    /** Sends [params] to [api] (a path on the driver API, or a full url); [callback] gets the answer on the main thread, null when the request failed. */
    inline fun <reified T> request(api: String, params: Map<String, Any?>, crossinline callback: (T?) -> Unit) {
        /**
         * ThreadType.MAIN is what lets callers such as MatchOrderListViewModel set LiveData values
         * directly inside the callback.
         */
        val request = NetRequest.Builder().setApi(api).setThreadType(ThreadType.MAIN)
        params.forEach { (key, value) -> request.addParam(key, value) }
        /**
         * Because request is inline with reified T, this anonymous callback gets the call site's
         * concrete answer type. callback is crossinline because it runs inside that object, where
         * a non-local return is not allowed.
         */
        NetRequestClient.getInstance().send(request.build(), object : NetRequestCallback<T> {
            override fun onReceiveResponse(requestId: String?, response: T) = callback(response)

            // The error response is dropped, so callers only see null.
            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) = callback(null)
        })
    }
}
