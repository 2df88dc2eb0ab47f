/*
 * Rebuilds TransactionDetail objects from a Parcel and allocates TransactionDetail arrays;
 * createFromParcel and newArray simply delegate to these typed methods, so deserialization depends
 * entirely on TransactionDetail's Parcel constructor.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    public final TransactionDetail createTransactionDetail(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    /**
     * The returned array has size slots, each null until filled; a negative size throws
     * NegativeArraySizeException.
     */
    public final TransactionDetail[] newTransactionDetailArray(int size) {
        return new TransactionDetail[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createTransactionDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newTransactionDetailArray(size);
    }
}
