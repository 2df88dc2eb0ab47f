/*
 * Adds only its own CREATOR and a constructor that passes the parcel to the parent, so the
 * three-string layout is inherited unchanged.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/** An update that the TSM service offers. */
public class UpdateInfo extends com.unionpay.tsmservice.data.UpdateInfo {
    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    UpdateInfo(Parcel in) {
        super(in);
    }
}
