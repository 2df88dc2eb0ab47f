/*
 * Supplies the car-circle repository by asking RpcServiceHelper for an RpcServiceCarCircle client
 * with a fixed base address and wrapping that client in a UserExpCarCircleRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceHelper
import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

class CarCircleServiceLocator:UserExpCarCircleServiceLocator() {

    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {

        val rpcService = RpcServiceHelper.createRpcService(context, RpcServiceCarCircle::class.java, "https://carcircle.example/")
        // Each call constructs a new repository, so callers that want one shared instance must
        // keep the returned object.
        return UserExpCarCircleRepository(rpcService)
    }
}
