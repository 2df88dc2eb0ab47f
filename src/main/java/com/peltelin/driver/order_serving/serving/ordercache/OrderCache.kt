/*
 * A process-wide cache of the driver's serving orders, keyed by order id. refresh sends the
 * dGetServingOrders RPC with ThreadType.MAIN. On an errno-0 reply with a list, it replaces the
 * whole map in one assignment. getOrder looks up whichever map is current, without locking.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.RpcRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/** The driver's serving orders by oid, as the driver API last gave them. */
class OrderCache private constructor() {

    /**
     * Each good refresh assigns a new map, which is never changed afterwards. Volatile makes the
     * new map visible to getOrder on other threads.
     */
    @Volatile
    private var orders: Map<String, NOrderInfo> = emptyMap()

    /** The cached order, or null when [oid] is not a serving order. */
    fun getOrder(oid: String?): NOrderInfo? = if (oid == null) null else orders[oid]

    /** Fetches the serving orders again; a failed fetch keeps the cached ones. */
    fun refresh() {
        val request = RpcRequest.RpcRequestBuilder()
            .context(BusinessContext.getInstance().appContext())
            .operation("dGetServingOrders")
            .threadType(ThreadType.MAIN)
            .build()
        NetService.getInstance().send(request, object : NetRequestCallback<OrdersResponse> {
            override fun onReceiveResponse(requestId: String?, response: OrdersResponse?) {
                val list = response?.data?.orders
                if (response?.errno == 0 && list != null) {
                    // Orders without an id are dropped. For a duplicate id the later order wins:
                    // the list [A1, B, A2] maps A to A2.
                    orders = list.filter { it.orderId != null }.associateBy { it.orderId!! }
                }
            }

            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {}
        })
    }

    class OrdersResponse : BaseNetResponse() {
        @SerializedName("data")
        var data: Data? = null

        class Data {
            @SerializedName("orders")
            var orders: List<NOrderInfo>? = null
        }
    }

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
