/*
 * Another static route to the single Logger, returning the same instance Logger.getInstance gives.
 */
package com.didi.sdk.business.api;

/** Hands out the business log. */
public final class LogServiceProvider {
    private LogServiceProvider() {
    }

    public static Logger getInstance() {
        return Logger.getInstance();
    }
}
