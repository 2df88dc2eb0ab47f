/*
 * A Wire message that declares no fields. The reflective ADAPTER keeps the decoded payload as
 * unknown fields and writes them out again on encoding, so an instance round-trips unchanged.
 * newBuilder and build move those bytes between message and builder.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/** The {@link PushMessageType#kPushMessageTypeOspreyOrderStriveSuccReq} app push; no field of it is read. */
public final class OspreyOrderStriveSuccReq extends Message<OspreyOrderStriveSuccReq, OspreyOrderStriveSuccReq.Builder> {
    public static final ProtoAdapter<OspreyOrderStriveSuccReq> ADAPTER = ProtoAdapter.newMessageAdapter(OspreyOrderStriveSuccReq.class);

    private static final long serialVersionUID = 0L;

    public OspreyOrderStriveSuccReq() {
        this(ByteString.EMPTY);
    }

    public OspreyOrderStriveSuccReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The payload lives only in the unknown fields, so this copy keeps a rebuilt message equal
        // to the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq, Builder> {
        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(buildUnknownFields());
        }
    }
}
