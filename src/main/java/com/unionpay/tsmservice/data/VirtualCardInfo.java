/*
 * Carries the six identifying strings of one virtual card across Binder. The Parcel constructor
 * reads them back in exactly the order writeToParcel writes them.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A virtual card held in the secure element. */
public class VirtualCardInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new VirtualCardInfoCreator();

    private String mpan;
    private String mpanId;
    private String mpanStatus;
    private String lastDigits;
    private String cardType;
    private String issuerName;

    /**
     * A mismatch with writeToParcel's order would silently swap values such as mpan and mpanId.
     * Every field is a string, so no read would fail to reveal it.
     */
    VirtualCardInfo(Parcel in) {
        mpan = in.readString();
        mpanId = in.readString();
        mpanStatus = in.readString();
        lastDigits = in.readString();
        cardType = in.readString();
        issuerName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mpan);
        out.writeString(mpanId);
        out.writeString(mpanStatus);
        out.writeString(lastDigits);
        out.writeString(cardType);
        out.writeString(issuerName);
    }
}
