/*
 * Turns a Parcel back into a MessageDetail and allocates MessageDetail arrays; the untyped
 * Parcelable.Creator methods forward to the typed ones, so reading a parcel ends in
 * MessageDetail's Parcel constructor.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    public final MessageDetail createMessageDetail(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] newMessageDetailArray(int size) {
        return new MessageDetail[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newMessageDetailArray(size);
    }
}
