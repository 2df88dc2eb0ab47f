/*
 * Decoding stores every field it meets as an unknown field, and encoding writes those bytes back,
 * so a decoded message re-encodes with the same fields. The Builder gathers the fields and build
 * wraps them into a new message. equals and hashCode look only at those bytes.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Driver status message (Wire 2.x); it carries no known fields, only unknown ones.
 */
public final class DriverStatus extends Message<DriverStatus, DriverStatus.Builder> {
    public static final ProtoAdapter<DriverStatus> ADAPTER = new ProtoAdapter_DriverStatus();

    public DriverStatus(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copying the unknown fields means newBuilder().build() gives a message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriverStatus && unknownFields().equals(((DriverStatus) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    public static final class Builder extends Message.Builder<DriverStatus, Builder> {
        @Override
        public DriverStatus build() {
            return new DriverStatus(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DriverStatus extends ProtoAdapter<DriverStatus> {
        ProtoAdapter_DriverStatus() {
            super(FieldEncoding.LENGTH_DELIMITED, DriverStatus.class);
        }

        @Override
        public int encodedSize(DriverStatus value) {
            // Only the stored bytes are written, so 5 stored bytes give a size of 5.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DriverStatus value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DriverStatus decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; each field's wire type picks the raw
            // adapter, so varint, fixed and length-delimited values are all kept.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DriverStatus redact(DriverStatus value) {
            // Every unknown field is dropped, so the redacted message encodes to zero bytes.
            return value.newBuilder().clearUnknownFields().build();
        }
    }
}
