/*
 * Wraps ApolloManager for callback use: getToggle registers the callback for later changes, then
 * calls it once at once, on the caller's thread, with the current toggle.
 */
package com.didi.sdk.business.api;

/** Toggles by callback: the callback gets the toggle at once and again on each change. */
public final class ApolloToggleService {
    private static final ApolloToggleService INSTANCE = new ApolloToggleService();

    private ApolloToggleService() {
    }

    public static ApolloToggleService getInstance() {
        return INSTANCE;
    }

    public void getToggle(String name, ApolloManager.ToggleListener callback) {
        callback.onToggleChanged(ApolloManager.getInstance().getToggle(name, callback));
    }
}
