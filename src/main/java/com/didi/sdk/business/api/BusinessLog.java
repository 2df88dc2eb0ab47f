/*
 * Static access to the shared business log; getInstance returns Logger.getInstance().
 */
package com.didi.sdk.business.api;

/** Hands out the business log. */
public final class BusinessLog {
    private BusinessLog() {
    }

    public static Logger getInstance() {
        return Logger.getInstance();
    }
}
