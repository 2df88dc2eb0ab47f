/*
 * Another static route to the shared ApolloManager, identical to ServiceHub and
 * ToggleServiceProvider.
 */
package com.didi.sdk.business.api;

/** Hands out the toggle store. */
public final class ToggleServiceManager {
    private ToggleServiceManager() {
    }

    public static ApolloManager getInstance() {
        return ApolloManager.getInstance();
    }
}
