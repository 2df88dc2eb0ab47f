/*
 * Returns the shared ApolloManager, the same one ToggleServiceManager and ToggleServiceProvider
 * return.
 */
package com.didi.sdk.business.api;

/** Hands out the toggle store. */
public final class ServiceHub {
    private ServiceHub() {
    }

    public static ApolloManager getInstance() {
        return ApolloManager.getInstance();
    }
}
