/*
 * Eagerly created singleton with no methods of its own; getInstance always returns the same
 * object.
 */
package com.didi.sdk.business.api;

/** The service for foreground or background state of the app (backed by {@link BusinessContext}). */
public final class AppStateService {
    private static final AppStateService INSTANCE = new AppStateService();

    private AppStateService() {
    }

    public static AppStateService getInstance() {
        return INSTANCE;
    }
}
