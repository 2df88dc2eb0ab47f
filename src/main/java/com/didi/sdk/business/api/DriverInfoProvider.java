/*
 * Holds the logged-in driver's data, written by setLoginState, and the login-state listeners that
 * it calls on each write.
 */
package com.didi.sdk.business.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The logged-in driver's data, and the login-state listeners. */
public final class DriverInfoProvider {
    private static final DriverInfoProvider INSTANCE = new DriverInfoProvider();

    /**
     * A set, so adding the same listener twice calls it once per change; copy-on-write lets
     * listeners be added during a notification.
     */
    private final Set<DriverInfoServiceProvider.LoginStateChangedListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Never null: "" until login and after a logout that passes null.
     */
    private volatile String pid = "";
    private volatile String carLevel;
    private volatile String registeredCity;

    private DriverInfoProvider() {
    }

    public static DriverInfoProvider getInstance() {
        return INSTANCE;
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        listeners.add(listener);
    }

    public String getPid() {
        return pid;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public String getRegisteredCity() {
        return registeredCity;
    }

    /** The login flow calls this on login, with the driver's data, and on logout, with nulls. */
    public void setLoginState(boolean isLogin, String pid, String carLevel, String registeredCity) {
        // A null pid is stored as "", while carLevel and the city stay null. CityProvider turns a
        // null city into 0.
        this.pid = pid == null ? "" : pid;
        this.carLevel = carLevel;
        this.registeredCity = registeredCity;
        // Listeners run on the caller's thread after all three fields are set, so they read the
        // new data.
        for (DriverInfoServiceProvider.LoginStateChangedListener listener : listeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }
}
