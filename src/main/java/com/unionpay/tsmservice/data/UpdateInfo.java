/*
 * Carries an update's type, description and apk download link across Binder as three strings, in a
 * fixed order shared by the constructor and writeToParcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** An update that the TSM service offers. */
public class UpdateInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    private String type;
    private String desc;
    private String apkDownloadUrl;

    /**
     * Protected so the mi.data UpdateInfo subclass reads the same three strings through super(in).
     */
    protected UpdateInfo(Parcel in) {
        type = in.readString();
        desc = in.readString();
        apkDownloadUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(desc);
        out.writeString(apkDownloadUrl);
    }
}
