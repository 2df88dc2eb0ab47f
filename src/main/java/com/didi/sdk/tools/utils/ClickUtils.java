/*
 * Process-wide debounce for taps: one static timestamp, compared with SystemClock.elapsedRealtime
 * under the class lock, so calls from any thread share it.
 */
package com.didi.sdk.tools.utils;

import android.os.SystemClock;

public final class ClickUtils {
    private static final long FAST_CLICK_MS = 500;
    /**
     * Starts 500 ms in the past so that the first call is never fast, even right after boot: at
     * now = 100, 100 − (−500) = 600, which is not under 500.
     */
    private static long lastClick = -FAST_CLICK_MS;

    private ClickUtils() {
    }

    /** True when called again within 500 ms of the last call that was not itself a fast click. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < FAST_CLICK_MS) return true;
        lastClick = now;
        return false;
    }
}
