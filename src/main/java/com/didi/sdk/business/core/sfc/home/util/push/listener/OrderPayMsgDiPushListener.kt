/*
 * Logs every raw payload together with the type from getTargetMsgType, then reads only oid from it
 * and passes it to the block as an OrderPaidModel. Empty messages and payloads without an oid are
 * dropped silently.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLog
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class OrderPayMsgDiPushListener(private val block: ((OrderPaidModel) -> Unit)) :
    CommonDiPushListener {

    companion object {
        private const val TAG = "OrderPayMsgDiPushListener -> "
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
            // optString does not throw for a missing key, so an absent oid is caught by the
            // isEmpty check rather than by the catch.
            val oid = JSONObject(msg!!).optString("oid")
            if (StringUtils.isEmpty(oid)) {
                return
            }
            block.invoke(OrderPaidModel(oid))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiLog.instance().log(TAG, "parse error")
        }
    }

    override fun getTargetMsgType(): Int {
        return 303
    }
}
