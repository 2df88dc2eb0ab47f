package com.facebook.react.touch

/**
 * Listener a [ReactInterceptingViewGroup] hands its intercepted touch events to.
 */
interface OnInterceptTouchEventListener
