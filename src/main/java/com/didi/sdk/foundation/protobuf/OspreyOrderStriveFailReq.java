/*
 * A Wire message with no declared fields. Decoding stores the whole payload as unknown fields, and
 * encoding writes them back, so the bytes survive a round trip even though nothing reads them.
 * ADAPTER is derived reflectively from this class and its Builder.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/** The {@link PushMessageType#kPushMessageTypeOspreyOrderStriveFailReq} app push; no field of it is read. */
public final class OspreyOrderStriveFailReq extends Message<OspreyOrderStriveFailReq, OspreyOrderStriveFailReq.Builder> {
    public static final ProtoAdapter<OspreyOrderStriveFailReq> ADAPTER = ProtoAdapter.newMessageAdapter(OspreyOrderStriveFailReq.class);

    private static final long serialVersionUID = 0L;

    public OspreyOrderStriveFailReq() {
        this(ByteString.EMPTY);
    }

    public OspreyOrderStriveFailReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the unknown fields so that building again keeps the payload, which is the
        // message's only data.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq, Builder> {
        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(buildUnknownFields());
        }
    }
}
