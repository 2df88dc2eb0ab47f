/*
 * A static shortcut that returns Logger.getInstance on each call.
 */
package com.didi.sdk.business.api;

/** Hands out the business log. */
public final class ApiLog {
    private ApiLog() {
    }

    public static Logger instance() {
        return Logger.getInstance();
    }
}
