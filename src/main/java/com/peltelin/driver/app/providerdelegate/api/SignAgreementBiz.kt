/*
 * Builds a signing request from the scene, the document id and the shared common parameters, then
 * executes it on the IO dispatcher. The suspend function returns Unit, so the outcome reaches the
 * caller only through the supplied callback.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.BusinessParamsProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.RpcRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {
    // 发起签署请求
    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        // Moves request building and sending off the caller's dispatcher onto one meant for
        // blocking I/O.
        withContext(Dispatchers.IO) {
            val rpcRequest = RpcRequestBuilder()
                .url("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .addParams(BusinessParamsProvider.getInstance().commonParams)
                .build()
            NetService.getInstance().execute(rpcRequest, callback)
        }
    }
}
