/*
 * Carries one message across Binder as five strings. The Parcel constructor reads them in the
 * order writeToParcel writes them.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A message from the TSM service. */
public class MessageDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    private String messageId;
    private String messageDate;
    private String expirationDate;
    private String messagePriority;
    private String content;

    /**
     * Dates and priority stay strings on both sides, so no parsing happens here and a malformed or
     * null value passes through unchanged.
     */
    MessageDetail(Parcel in) {
        messageId = in.readString();
        messageDate = in.readString();
        expirationDate = in.readString();
        messagePriority = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(messageId);
        out.writeString(messageDate);
        out.writeString(expirationDate);
        out.writeString(messagePriority);
        out.writeString(content);
    }
}
