/*
 * Holds only the single eagerly created instance getInstance returns, with no operations of its
 * own.
 */
package com.didi.sdk.business.api;

/** The service that opens web pages. */
public final class WebService {
    private static final WebService INSTANCE = new WebService();

    private WebService() {
    }

    public static WebService getInstance() {
        return INSTANCE;
    }
}
