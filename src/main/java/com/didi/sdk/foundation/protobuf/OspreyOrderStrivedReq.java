/*
 * Wire message for the order-strived push that declares no fields. Decoding through ADAPTER keeps
 * every field it meets as unknown fields, and newBuilder copies them into a Builder whose build()
 * puts them back, so rebuilding a decoded message loses none of them.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/** The {@link PushMessageType#kPushMessageTypeOspreyOrderStrivedReq} app push; no field of it is read. */
public final class OspreyOrderStrivedReq extends Message<OspreyOrderStrivedReq, OspreyOrderStrivedReq.Builder> {
    public static final ProtoAdapter<OspreyOrderStrivedReq> ADAPTER = ProtoAdapter.newMessageAdapter(OspreyOrderStrivedReq.class);

    private static final long serialVersionUID = 0L;

    public OspreyOrderStrivedReq() {
        // With no unknown fields the message has nothing to encode.
        this(ByteString.EMPTY);
    }

    public OspreyOrderStrivedReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq, Builder> {
        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(buildUnknownFields());
        }
    }
}
