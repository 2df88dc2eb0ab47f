/*
 * Declares one read-only property returning a nullable Rect for implementing views.
 */
package com.facebook.react.touch

import android.graphics.Rect

public interface ReactHitSlopView {
    public val hitSlopRect: Rect?
}
