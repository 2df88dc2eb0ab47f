/*
 * Reuses the parent's wire layout through super(in) and the inherited writeToParcel, adding only
 * its own CREATOR, which hides the parent's static field.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A nine-patch image: the bitmap, its chunk and its padding. */
public class NinePatchInfo extends com.unionpay.tsmservice.data.NinePatchInfo {
    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    NinePatchInfo(Parcel in) {
        super(in);
    }
}
