/*
 * Numbers the payload kinds that the push envelope's type field names, and each constant's value
 * is its wire number. fromValue walks values() one by one and returns null for a number it does
 * not list, so fromValue(6) is null. getValue is what ADAPTER writes and what listeners compare
 * with the envelope's type.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** The message an app push carries. */
public enum PushMessageType implements WireEnum {
    kPushMessageTypeDriverNewOrderComingReq(1),
    kPushMessageTypeDriverOrderCancelledReq(2),
    kPushMessageTypeOspreyOrderStrivedReq(3),
    kPushMessageTypeOspreyOrderStriveSuccReq(4),
    kPushMessageTypeOspreyOrderStriveFailReq(5);

    public static final ProtoAdapter<PushMessageType> ADAPTER = ProtoAdapter.newEnumAdapter(PushMessageType.class);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    public static PushMessageType fromValue(int value) {
        for (PushMessageType type : values()) {
            if (type.value == value) return type;
        }
        // Callers must handle null for any number outside 1 to 5.
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
