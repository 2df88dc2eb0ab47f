/*
 * Java-facing forwarders to UiThreadHandler's shared main-looper handler, so removeCallbacks here
 * also cancels tasks posted through UiThreadHandler.
 */
package com.didi.sdk.tools.utils;

/** Runs work on the main looper. */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static void postDelayed(Runnable task, long delayMs) {
        UiThreadHandler.postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        UiThreadHandler.removeCallbacks(task);
    }
}
