/*
 * Ties the abstract listener base, typed to OspreyOrderStriveFailReq, to one push kind by fixing
 * its message type, its payload type and the payload class. Subclasses cannot override these three
 * members.
 */
package com.didi.sdk.foundation.push.didi.listener.appcontext

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderStriveFailPushListener :
    AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {
    /**
     * The message type is the shared app push value. Only the payload type below sets this
     * listener apart from the strive success and strived listeners.
     */
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq
    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    /**
     * Returns the class that matches the generic argument.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> {
        return OspreyOrderStriveFailReq::class.java
    }
}
