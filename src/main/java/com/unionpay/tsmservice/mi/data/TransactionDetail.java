/*
 * Carries one card transaction across Binder as five strings. The Parcel constructor reads them in
 * the order writeToParcel writes them.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A card transaction. */
public class TransactionDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    private String transId;
    private String transType;
    private String transDate;
    private String amount;
    private String orderNo;

    /**
     * amount and transDate remain strings, so no number or date parsing can fail here, and null
     * fields read back as null.
     */
    TransactionDetail(Parcel in) {
        transId = in.readString();
        transType = in.readString();
        transDate = in.readString();
        amount = in.readString();
        orderNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(transId);
        out.writeString(transType);
        out.writeString(transDate);
        out.writeString(amount);
        out.writeString(orderNo);
    }
}
