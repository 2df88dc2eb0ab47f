/*
 * Wraps System.currentTimeMillis, the wall-clock time in epoch milliseconds, behind a static call.
 */
package com.peltelin.driver.util;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
