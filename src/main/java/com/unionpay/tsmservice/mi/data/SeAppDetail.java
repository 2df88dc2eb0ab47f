/*
 * Adds only its own CREATOR and a constructor that hands the parcel to the parent, so the
 * six-string layout stays the parent's.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A secure-element app with its card. */
public class SeAppDetail extends com.unionpay.tsmservice.data.SeAppDetail {
    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    SeAppDetail(Parcel in) {
        super(in);
    }
}
