/*
 * getInstance returns ApolloManager's shared instance, which is therefore a ToggleService.
 */
package com.didi.sdk.business.api;

/** The app's toggle service; {@link ApolloManager} is it. */
public interface ToggleService {
    static ToggleService getInstance() {
        return ApolloManager.getInstance();
    }
}
