/*
 * Singleton for the fixed product id. getProductId returns PRODUCT_ID, which callers reading the
 * field directly get inlined as a compile-time constant.
 */
package com.didi.sdk.business.api;

/** Facts about this app as its servers know it. */
public final class AppServiceProvider {
    /** This app's product line. */
    public static final int PRODUCT_ID = 260;
    private static final AppServiceProvider INSTANCE = new AppServiceProvider();

    private AppServiceProvider() {
    }

    public static AppServiceProvider getInstance() {
        return INSTANCE;
    }

    public int getProductId() {
        return PRODUCT_ID;
    }
}
