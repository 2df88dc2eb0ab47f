/*
 * Eagerly created singleton with no methods of its own; getInstance always returns the same
 * object.
 */
package com.didi.sdk.business.api;

/** The service for the app's context (backed by {@link BusinessContext}). */
public final class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }
}
