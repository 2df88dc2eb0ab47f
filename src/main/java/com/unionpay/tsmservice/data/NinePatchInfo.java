/*
 * Moves a bitmap, a byte chunk and a padding rectangle across Binder, read back in the order
 * writeToParcel writes them.
 */
package com.unionpay.tsmservice.data;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/** A nine-patch image: the bitmap, its chunk and its padding. */
public class NinePatchInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    private Bitmap bitmap;
    private byte[] chunk;
    private Rect padding;

    protected NinePatchInfo(Parcel in) {
        // The class loaders let readParcelable resolve the class name that writeParcelable stores
        // before each value. A null bitmap or padding is written as a null marker and reads back
        // as null.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        // Gives a fresh array of the written length, or null if a null chunk was written.
        chunk = in.createByteArray();
        padding = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(bitmap, flags);
        out.writeByteArray(chunk);
        out.writeParcelable(padding, flags);
    }
}
