/*
 * getHost returns the HOST compile-time constant, so every caller gets the same value.
 */
package com.didi.sdk.business.api;

/** The driver API server. */
public final class ApiHostProvider {
    public static final String HOST = "https://api.driver.example/";
    private static final ApiHostProvider INSTANCE = new ApiHostProvider();

    private ApiHostProvider() {
    }

    public static ApiHostProvider getInstance() {
        return INSTANCE;
    }

    public String getHost() {
        return HOST;
    }
}
