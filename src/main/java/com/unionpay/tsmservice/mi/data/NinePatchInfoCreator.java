/*
 * Rebuilds NinePatchInfo objects from a Parcel and allocates NinePatchInfo arrays; the generic
 * Parcelable.Creator overrides delegate to these typed methods, so unparceling depends on
 * NinePatchInfo's Parcel constructor.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    public final NinePatchInfo createNinePatchInfo(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] newNinePatchInfoArray(int size) {
        return new NinePatchInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createNinePatchInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newNinePatchInfoArray(size);
    }
}
