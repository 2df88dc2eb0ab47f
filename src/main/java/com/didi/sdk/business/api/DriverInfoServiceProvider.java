/*
 * Holder with a private constructor for driver-info types; it is never created.
 */
package com.didi.sdk.business.api;

/** Driver-info service types. */
public final class DriverInfoServiceProvider {
    private DriverInfoServiceProvider() {
    }

    /** Told on login (true) and logout (false). */
    public interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
