/*
 * Base for a listener of one kind of business push. The final onReceive filters twice, first by
 * the outer command and then by the envelope's type, and decodes the payload with the Wire adapter
 * of the subclass's class. Subclasses only name the types and handle the decoded message.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.DpushCallback
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushLog
import com.didi.sdk.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter

/**
 * A push listener of one message: registered with `MessageService.addDpushCallback`, it takes the
 * data messages of [msgTypeEnum] whose payload is a [payloadTypeEnum], decodes the payload as
 * [getPayloadMsgTypeClazz] and hands it to [onPushReceived].
 */
abstract class AbsNormalDiPushListener<T : Message<*, *>> : DpushCallback {
    abstract val msgTypeEnum: MsgType

    abstract val payloadTypeEnum: PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onPushReceived(message: T)

    final override fun onReceive(msgType: Int, payload: ByteArray) {
        // A cheap integer check before any decoding, since every dpush callback gets every
        // command.
        if (msgType != msgTypeEnum.value) return
        val message = try {
            val envelope = BinaryMsg.ADAPTER.decode(payload)
            // This return leaves onReceive, so an envelope of another payload kind is dropped
            // without logging.
            if (envelope.type != payloadTypeEnum.value) return
            ProtoAdapter.get(getPayloadMsgTypeClazz()).decode(envelope.payload)
        } catch (e: Exception) {
            PushLog.info("AbsNormalDiPushListener", "bad ${payloadTypeEnum.name}: $e")
            return
        }
        // Called outside the try, so an exception thrown by a subclass is not reported as a bad
        // message.
        onPushReceived(message)
    }
}
