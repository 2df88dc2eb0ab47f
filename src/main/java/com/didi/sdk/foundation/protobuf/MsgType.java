/*
 * Maps the push connection's message-type numbers to the two kinds of data message. ADAPTER
 * encodes a constant as its getValue number and decodes through fromValue.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** The type of a data message on the push connection; its payload is a BinaryMsg. */
public enum MsgType implements WireEnum {
    /** An app push: the BinaryMsg's type is a {@link PushMessageType}, its payload that message. */
    kMsgTypeAppPushMessageReq(256),

    /** A business push: the BinaryMsg's type is the business type, its payload the UTF-8 body. */
    kMsgTypeCommonMsgReq(257);

    public static final ProtoAdapter<MsgType> ADAPTER = ProtoAdapter.newEnumAdapter(MsgType.class);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    /**
     * A linear scan over the constants; any number other than 256 or 257 yields null, so callers
     * must handle an unknown type.
     */
    public static MsgType fromValue(int value) {
        for (MsgType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
