/*
 * Carries one app's identity, issuer contact and apk details across Binder as nine strings. The
 * Parcel constructor and writeToParcel mirror each other: fields are read in exactly the order
 * they are written, because a Parcel stores no field names.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A TSM app with its issuer and its apk. */
public class AppDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppDetailCreator();

    private String appAid;
    private String appName;
    private String appIcon;
    private String appVersion;
    private String issuerName;
    private String callCenterNumber;
    private String apkPackageName;
    private String apkDownloadUrl;
    private String apkSign;

    /**
     * A null field written by writeToParcel reads back as null. A reordered or extra read would
     * shift every later field into the wrong slot, and because all fields are strings nothing
     * would fail loudly.
     */
    AppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        appIcon = in.readString();
        appVersion = in.readString();
        issuerName = in.readString();
        callCenterNumber = in.readString();
        apkPackageName = in.readString();
        apkDownloadUrl = in.readString();
        apkSign = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appAid);
        out.writeString(appName);
        out.writeString(appIcon);
        out.writeString(appVersion);
        out.writeString(issuerName);
        out.writeString(callCenterNumber);
        out.writeString(apkPackageName);
        out.writeString(apkDownloadUrl);
        out.writeString(apkSign);
    }
}
