/*
 * Static access to the shared business log; getInstance returns Logger.getInstance().
 */
package com.didi.sdk.business.api;

/** Hands out the business log. */
public final class BusinessLogger {
    private BusinessLogger() {
    }

    public static Logger getInstance() {
        return Logger.getInstance();
    }
}
