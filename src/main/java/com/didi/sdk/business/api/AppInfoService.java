/*
 * Eagerly created singleton with no methods of its own; getInstance always returns the same
 * object.
 */
package com.didi.sdk.business.api;

/** The service for information about the app (backed by {@link BusinessContext}). */
public final class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return INSTANCE;
    }
}
