/*
 * Pairs an app aid with its status string for transfer across Binder, writing and reading the two
 * strings in the same order.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** The install and activation status of one secure-element app. */
public class AppStatus implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppStatusCreator();

    private String appAid;
    private String status;

    /**
     * Reads appAid before status to match writeToParcel; a null in either field survives the round
     * trip.
     */
    AppStatus(Parcel in) {
        appAid = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appAid);
        out.writeString(status);
    }
}
