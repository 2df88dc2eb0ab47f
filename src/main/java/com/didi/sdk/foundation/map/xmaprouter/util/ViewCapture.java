/*
 * Renders a detached view into a new bitmap by running the measure, layout and draw passes by
 * hand, because such a view never gets them from a window.
 */
package com.didi.sdk.foundation.map.xmaprouter.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not attached to a window into a bitmap.
 */
public class ViewCapture {

    /**
     * Measures the view at its own size, lays it out and draws it; null when it has no size.
     */
    public static Bitmap toBitmap(View view) {
        if (view == null) {
            return null;
        }
        // UNSPECIFIED lets the view report its natural size; a view whose content needs no room
        // measures 0 and yields null.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        view.layout(0, 0, width, height);
        // ARGB_8888 takes 4 bytes per pixel, so a 200 by 100 view needs 80,000 bytes; pixels the
        // view doesn't paint stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
