/*
 * A Wire message that declares no fields. The reflective ADAPTER keeps every decoded byte as
 * unknown fields and writes them back on encoding, so an instance round-trips unchanged.
 * newBuilder and build carry those bytes across.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/** The {@link PushMessageType#kPushMessageTypeDriverOrderCancelledReq} app push; no field of it is read. */
public final class DriverOrderCancelledReq extends Message<DriverOrderCancelledReq, DriverOrderCancelledReq.Builder> {
    public static final ProtoAdapter<DriverOrderCancelledReq> ADAPTER = ProtoAdapter.newMessageAdapter(DriverOrderCancelledReq.class);

    private static final long serialVersionUID = 0L;

    public DriverOrderCancelledReq() {
        this(ByteString.EMPTY);
    }

    public DriverOrderCancelledReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The unknown fields are this message's only data; copying them keeps a rebuilt instance
        // equal to the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq, Builder> {
        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(buildUnknownFields());
        }
    }
}
