/*
 * Gives the driver API v1 base URL by asking UrlServiceProvider on every call, so it always
 * matches what that provider currently returns.
 */
package com.didi.sdk.business.api;

/** The request environment: base URLs as {@link UrlServiceProvider} gives them. */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String getApiV1DriverUrl() {
        return UrlServiceProvider.getInstance().getApiV1DriverUrl();
    }
}
