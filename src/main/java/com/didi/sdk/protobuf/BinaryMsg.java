/*
 * Wire message with two fields: tag 1 is an int32 type that says what the payload is, and tag 2
 * holds the payload bytes. PushConnService and AbsNormalDiPushListener decode it through ADAPTER
 * and choose listeners or a payload decoder by type. Fields the class does not declare are kept as
 * unknown fields, and newBuilder and Builder.build copy all three parts, so a message rebuilt from
 * its builder equals the original.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** A payload of one type: the envelope of each message that the push connection carries. */
public final class BinaryMsg extends Message<BinaryMsg, BinaryMsg.Builder> {
    public static final ProtoAdapter<BinaryMsg> ADAPTER = ProtoAdapter.newMessageAdapter(BinaryMsg.class);

    private static final long serialVersionUID = 0L;

    /**
     * Null when the decoded bytes lack it; both readers then match nothing.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer type;

    /**
     * Raw bytes of the inner message: PushConnService reads them as UTF-8 text, and
     * AbsNormalDiPushListener decodes them as a message.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString payload;

    public BinaryMsg(Integer type, ByteString payload) {
        this(type, payload, ByteString.EMPTY);
    }

    public BinaryMsg(Integer type, ByteString payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.payload = payload;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<BinaryMsg, Builder> {
        public Integer type;
        public ByteString payload;

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public BinaryMsg build() {
            // No field is required; build keeps nulls as given.
            return new BinaryMsg(type, payload, buildUnknownFields());
        }
    }
}
