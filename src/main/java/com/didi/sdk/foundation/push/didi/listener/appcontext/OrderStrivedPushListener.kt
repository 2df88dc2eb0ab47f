/*
 * Ties the abstract listener base, typed to OspreyOrderStrivedReq, to one push kind by fixing its
 * message type, its payload type and the payload class. Subclasses cannot override these three
 * members.
 */
package com.didi.sdk.foundation.push.didi.listener.appcontext

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderStrivedPushListener :
    AbsNormalDiPushListener<OspreyOrderStrivedReq>() {
    /**
     * The message type is the shared app push value. Only the payload type below sets this
     * listener apart from the strive fail and success listeners.
     */
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq
    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    /**
     * Returns the class that matches the generic argument.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
