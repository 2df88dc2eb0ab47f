/*
 * Static facade over ApolloManager's singleton: get is an alias of getToggle, and the one-argument
 * forms pass false as the default.
 */
package com.didichuxing.apollo.sdk;

import com.didi.sdk.business.api.ApolloManager;

/** Static toggle lookups over the one toggle store ({@link ApolloManager}). */
public final class ApolloSdk {
    private ApolloSdk() {
    }

    public static ApolloToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle the server does not hold is on only when {@code defaultValue} is. */
    public static ApolloToggle getToggle(String name, boolean defaultValue) {
        return ApolloManager.getInstance().getToggle(name, defaultValue);
    }

    public static ApolloToggle get(String name) {
        return getToggle(name, false);
    }

    public static ApolloToggle get(String name, boolean defaultValue) {
        return getToggle(name, defaultValue);
    }
}
