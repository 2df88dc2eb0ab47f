/*
 * Contract for a listener that declares several message types and receives matching pushes wrapped
 * in DmcMsg with payload type T.
 */
package com.didi.sdk.business.api.message

import com.didi.sdk.business.api.message.model.DmcMsg

interface DmcMsgListener<T> {

    /**
     * 你要监听的 msgType， 请自己维护
     */
    fun getTargetMsgTypes(): IntArray

    /**
     * 推送回来的通用业务推送
     */
    fun onReceived(dmcMsg: DmcMsg<T>)
}
