/*
 * Hands out the one shared Logger, the same instance Logger.getInstance returns.
 */
package com.didi.sdk.business.api;

/** Hands out the business log. */
public final class LogServiceHolder {
    private LogServiceHolder() {
    }

    public static Logger getLogService() {
        return Logger.getInstance();
    }
}
