/*
 * Provides static push helpers: one merges extra upload parameters from the business push config
 * into a caller's map, the other requests a push ticket over RPC after a kick-off error and
 * reports the outcome through a connection-state callback. An internal-error answer is retried
 * once, with the attempt count kept in companion state that each kick-off call resets.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.RpcRequest
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

class PushFlavorConfig {
    companion object {
        private const val ERROR_INTERNAL = 50000
        private const val MAX_RETRY = 1
        private var mRetry = 0

        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            // Mutates and returns the same map; extra entries overwrite equal keys, and nothing is
            // added when the config, its callback or the extras are null or empty.
            return map.also {
                val extraParams = BusinessApi.instance.pushConfig?.callback?.getExtraPushUploadParams()
                if (!extraParams.isNullOrEmpty()) it.putAll(extraParams)
            }
        }

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // mRetry is shared by all calls, so resetting it here gives each kick-off its own
            // retry budget.
            mRetry = 0
            requestPushTicket(callback)
        }

        private fun requestPushTicket(callback: PushConnStateListener.Callback?) {
            BusinessApi.instance.pushConfig.let {
                if (it?.needHandleKickOffError == true) {
                    NetService.instance.send(RpcRequest.RpcRequestBuilder()
                            .host(NetService.resolveHost(LoginInfo.serviceUrl))
                            .path("/passport/login/v5/pushTicket")
                            .param("q", Gson().toJson(mapOf(
                                Pair("appid", LoginInfo.appId),
                                Pair("ticket", LoginInfo.ticket))))
                            .build(),
                            object : NetRequestCallback<BaseNetResponse> {
                        override fun onReceiveResponse(id: String?, data: BaseNetResponse) {
                            // Without a callback the response is dropped and no retry happens.
                            callback?.let {
                                if (data.errno == 0) it.onSuccess()
                                else if (data.errno == ERROR_INTERNAL) {
                                    // With MAX_RETRY = 1, a first 50000 answer triggers one more
                                    // request and a second one goes to onError.
                                    if (mRetry < MAX_RETRY){
                                        mRetry++
                                        requestPushTicket(it)
                                    }
                                    else{
                                        it.onError(data.errno)
                                    }
                                }
                                else it.onError(data.errno)
                            }
                        }

                        override fun onReceiveError(id: String?, data: BaseNetResponse?) {
                            callback?.onError(-1)
                        }

                    })
                } else {
                    callback?.onError(-1)
                }
            }
        }
    }
}
