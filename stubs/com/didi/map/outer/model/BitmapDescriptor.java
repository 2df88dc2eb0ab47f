package com.didi.map.outer.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the map renderer's marker image.
 */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
