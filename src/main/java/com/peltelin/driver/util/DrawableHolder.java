/*
 * Mutable holder for one Drawable that callers read and write directly through its public field.
 */
package com.peltelin.driver.util;

import android.graphics.drawable.Drawable;

public class DrawableHolder {
    public Drawable drawable;
}
