/*
 * Rebuilds UpdateInfo objects from a Parcel and allocates UpdateInfo arrays; the
 * Parcelable.Creator overrides forward to these typed methods, so reading relies on UpdateInfo's
 * Parcel constructor.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    public final UpdateInfo createUpdateInfo(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] newUpdateInfoArray(int size) {
        return new UpdateInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newUpdateInfoArray(size);
    }
}
