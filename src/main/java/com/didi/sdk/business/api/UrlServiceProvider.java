/*
 * Returns base URLs: the driver API base comes from ApiHostProvider on every call, and the pay and
 * analytics hosts are fixed strings.
 */
package com.didi.sdk.business.api;

/** Base URLs of the servers the app talks to. */
public final class UrlServiceProvider {
    private static final UrlServiceProvider INSTANCE = new UrlServiceProvider();

    private UrlServiceProvider() {
    }

    public static UrlServiceProvider getInstance() {
        return INSTANCE;
    }

    /** Base of the driver API v1 operations. */
    public String getApiV1DriverUrl() {
        // Asked on each call, so any host ApiHostProvider returns shows up here and in
        // RequestEnvService without caching.
        return ApiHostProvider.getInstance().getHost();
    }

    public String getPayHost() {
        return "https://pay.driver.example";
    }

    /** The analytics server. */
    public String getOmegaHost() {
        return "https://omega.driver.example";
    }
}
