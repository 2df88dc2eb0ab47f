/*
 * Rebuilds SeAppDetail objects from a Parcel and sizes SeAppDetail arrays; createFromParcel and
 * newArray only forward to the typed methods, so field order is set by SeAppDetail's Parcel
 * constructor.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    public final SeAppDetail createSeAppDetail(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] newSeAppDetailArray(int size) {
        return new SeAppDetail[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createSeAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newSeAppDetailArray(size);
    }
}
