/*
 * Carries a secure-element app's identity together with the fields of its card across Binder as
 * six strings. The mi.data SeAppDetail subclass reuses this exact layout.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A secure-element app with its card. */
public class SeAppDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    private String appAid;
    private String appName;
    private String appVersion;
    private String lastDigits;
    private String mpan;
    private String mpanStatus;

    /**
     * Protected so the subclass can read the same six strings through super(in); the order here
     * must stay identical to writeToParcel.
     */
    protected SeAppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        lastDigits = in.readString();
        mpan = in.readString();
        mpanStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appAid);
        out.writeString(appName);
        out.writeString(appVersion);
        out.writeString(lastDigits);
        out.writeString(mpan);
        out.writeString(mpanStatus);
    }
}
