/*
 * Static access to the shared business log, returning Logger.getInstance().
 */
package com.didi.sdk.business.api;

/** Hands out the business log. */
public final class LogManager {
    private LogManager() {
    }

    public static Logger getInstance() {
        return Logger.getInstance();
    }
}
