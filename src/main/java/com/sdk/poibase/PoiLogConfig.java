/*
 * A process-wide logging switch that is false until set. Volatile makes a change on one thread
 * visible to readers on other threads.
 */
package com.sdk.poibase;

/** Whether {@link PoiLog} also writes to the file logger. */
public final class PoiLogConfig {
    private static volatile boolean loggerEnabled;

    private PoiLogConfig() {
    }

    public static boolean isLoggerEnabled() {
        return loggerEnabled;
    }

    public static void setLoggerEnabled(boolean enabled) {
        loggerEnabled = enabled;
    }
}
