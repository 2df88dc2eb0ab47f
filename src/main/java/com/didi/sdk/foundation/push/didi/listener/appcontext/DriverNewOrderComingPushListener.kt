/*
 * Ties the abstract listener base, typed to DriverNewOrderComingReq, to one push kind by fixing
 * its message type, its payload type and the payload class. Subclasses cannot override these three
 * members.
 */
package com.didi.sdk.foundation.push.didi.listener.appcontext

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class DriverNewOrderComingPushListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {
    /**
     * The message type is the same app push value used by the other listeners shown. The payload
     * type is what tells this listener apart.
     */
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq

    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeDriverNewOrderComingReq


    /**
     * Returns the class that matches the generic argument, so the class and the type parameter
     * stay in step.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java
    }
}
