package com.didi.map.outer.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the map renderer's image factory.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
