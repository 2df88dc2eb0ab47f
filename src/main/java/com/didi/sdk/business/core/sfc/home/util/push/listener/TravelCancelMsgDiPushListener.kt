/*
 * Handles a travel-cancel push. Each raw payload is logged with its message type, then travel_id
 * and text are parsed and passed to the block as a TravelCancelModel. Unlike the two other
 * listeners, a parse failure here is only logged, with no printed stack trace.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLog
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 *
 * 功能： 订单（行程）取消消息
 */
class TravelCancelMsgDiPushListener(private val block: ((TravelCancelModel) -> Unit)) :
    CommonDiPushListener {

    companion object {
        private const val TAG = "TravelCancelMsgDiPushListener -> "
    }


    override fun onReceived(msg: String?) {
        ApiLog.instance().log(TAG, "commonMsgType = ${getTargetMsgType()}, data = $msg")
        parseFromPushMsg(msg)
    }

    /**
     * parse data
     */
    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        try {
            // The payload is parsed once and reused for both fields, unlike
            // OrderCancelledDiPushListener, which builds a new JSONObject for each field.
            val json = JSONObject(msg!!)
            val travelId = json.optString("travel_id")
            val text = json.optString("text")
            // Only travelId gates the callback, so a model may carry an empty text.
            if (StringUtils.isEmpty(travelId)) {
                return
            }

            block.invoke(TravelCancelModel(travelId, text))
        } catch (e: Exception) {
            ApiLog.instance().log(TAG, "parse error")
        }
    }

    override fun getTargetMsgType(): Int {
        return 3300
    }
}
