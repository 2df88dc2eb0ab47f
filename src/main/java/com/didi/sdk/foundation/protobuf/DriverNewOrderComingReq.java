/*
 * A Wire message with no declared fields. Decoding keeps the whole payload as unknown fields and
 * encoding writes them back unchanged, so the message round-trips although nothing reads its
 * content. ADAPTER is built reflectively from this class and its Builder.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/** The {@link PushMessageType#kPushMessageTypeDriverNewOrderComingReq} app push; no field of it is read. */
public final class DriverNewOrderComingReq extends Message<DriverNewOrderComingReq, DriverNewOrderComingReq.Builder> {
    public static final ProtoAdapter<DriverNewOrderComingReq> ADAPTER = ProtoAdapter.newMessageAdapter(DriverNewOrderComingReq.class);

    private static final long serialVersionUID = 0L;

    public DriverNewOrderComingReq() {
        this(ByteString.EMPTY);
    }

    public DriverNewOrderComingReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Without this copy a rebuilt message would lose its payload, since the message holds no
        // other data.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq, Builder> {
        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(buildUnknownFields());
        }
    }
}
