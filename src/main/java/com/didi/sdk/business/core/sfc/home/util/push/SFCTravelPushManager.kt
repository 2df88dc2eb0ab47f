/*
 * Fans out order-cancel, order-paid and travel-cancel push messages to in-app listeners.
 * registerListener adds an OnTravelPushListener and subscribes three push listeners with
 * BusinessApi. Each of those push listeners copies the current listener set and calls the matching
 * callback on every member. unregisterListener removes a listener and unsubscribes the push
 * listeners once the set is empty, while notifyTravelCancel dispatches a travel cancel from local
 * code.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.message.BusinessApi
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object SFCTravelPushManager {
    /**
     * A concurrent set, so registering the same listener twice keeps one entry and only one
     * callback per dispatch.
     */
    private val travelPushListeners =
        Collections.newSetFromMap(ConcurrentHashMap<OnTravelPushListener, Boolean>())

    /**
     * Every callback has an empty default body, so an implementer overrides only the messages it
     * needs.
     */
    interface OnTravelPushListener {
        // 订单取消通知
        fun onReceiveOrderCancel(model: OrderCancelModel) {}

        // 支付成功消息通知
        fun onReceiveOrderPaid(model: OrderPaidModel) {}

        // 行程取消消息通知
        fun onReceiveTravelCancel(model: TravelCancelModel) {}
    }

    fun notifyTravelCancel(model: TravelCancelModel) {
        // Iterates over a copy, so a listener that registers or unregisters inside its callback
        // changes later dispatches, not this one.
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

    fun registerListener(listener: OnTravelPushListener) {
        travelPushListeners.add(listener)
        // After add the set holds at least this listener, so this check passes on every call and
        // the three push listeners are handed to BusinessApi each time.
        if (travelPushListeners.isNotEmpty()) {
            // subscribe
            BusinessApi.getInstance().registerPushListener(orderCancelledDiPushListener)
            BusinessApi.getInstance().registerPushListener(orderPayMsgDiPushListener)
            BusinessApi.getInstance().registerPushListener(travelCancelMsgDiPushListener)
        }
    }

    fun unregisterListener(listener: OnTravelPushListener) {
        travelPushListeners.remove(listener)
        // Subscriptions are dropped only when the last local listener is gone.
        if (travelPushListeners.isEmpty()) {
            BusinessApi.getInstance().unregisterPushListener(orderCancelledDiPushListener)
            BusinessApi.getInstance().unregisterPushListener(orderPayMsgDiPushListener)
            BusinessApi.getInstance().unregisterPushListener(travelCancelMsgDiPushListener)
        }
    }

    // --- Push Listener ---
    // 订单取消消息监听
    private val orderCancelledDiPushListener = OrderCancelledDiPushListener { model ->
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderCancel(model)
        }
    }

    // 支付成功消息监听
    private val orderPayMsgDiPushListener = OrderPayMsgDiPushListener { model ->
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderPaid(model)
        }
    }

    // 行程取消消息监听
    private val travelCancelMsgDiPushListener = TravelCancelMsgDiPushListener { model ->
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

}
