/*
 * Turns a JSON push message into an OrderCancelModel of oid, text and tts and hands it to the
 * block given at construction. A message with an empty oid, or one that fails to parse, never
 * reaches the block.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLog
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 乘客取消订单
 */
class OrderCancelledDiPushListener(private val block: ((OrderCancelModel) -> Unit)) : CommonDiPushListener {

    override fun onReceived(msg: String?) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        try {
            // optString returns a default instead of throwing for a missing key, so the isEmpty
            // check below is what rejects a payload without oid.
            val oid = JSONObject(msg).optString("oid")
            if (StringUtils.isEmpty(oid)) {
                return
            }
            val text = JSONObject(msg).optString("text")
            val tts = JSONObject(msg).optString("tts")
            block.invoke(OrderCancelModel(oid, text, tts))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiLog.instance().log(TAG, "parse passenger cancel err")
        }
    }

    override fun getTargetMsgType(): Int {
        return 13
    }

    companion object {
        private const val TAG = "OrderCancelledDiPushListener -> "
    }
}
