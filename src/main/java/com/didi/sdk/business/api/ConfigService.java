/*
 * Eagerly created singleton with no methods of its own; getInstance always returns the same
 * object.
 */
package com.didi.sdk.business.api;

/** The service for the app config (backed by {@link ConfigServiceProvider}). */
public final class ConfigService {
    private static final ConfigService INSTANCE = new ConfigService();

    private ConfigService() {
    }

    public static ConfigService getInstance() {
        return INSTANCE;
    }
}
