/*
 * Eagerly created singleton with no methods of its own; getInstance always returns the same
 * object.
 */
package com.didi.sdk.business.api;

/** The service for the signed-in driver (backed by {@link DriverInfoProvider}). */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }
}
