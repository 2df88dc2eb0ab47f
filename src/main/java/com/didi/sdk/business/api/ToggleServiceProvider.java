/*
 * Returns the shared ApolloManager, the same instance ServiceHub and ToggleServiceManager return.
 */
package com.didi.sdk.business.api;

/** Hands out the toggle store. */
public final class ToggleServiceProvider {
    private ToggleServiceProvider() {
    }

    public static ApolloManager getInstance() {
        return ApolloManager.getInstance();
    }
}
