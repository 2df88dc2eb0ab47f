/*
 * Declares a single setter through which implementers receive an intercept-touch listener.
 */
package com.facebook.react.touch

public interface ReactInterceptingViewGroup {
    public fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener)
}
