/*
 * Contract for a listener that declares one message type and receives matching push payloads as
 * raw strings.
 */
package com.didi.sdk.business.api.message

interface CommonPushListener {

    /**
     * push 服务透传的业务的消息类型，各自业务自行维护消息类型，不要有冲突
     */
    fun getTargetMsgType(): Int


    /**
     * 真正的消息体 string
     */
    fun onReceived(msg: String?)
}
