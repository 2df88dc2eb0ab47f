/*
 * Singleton of app facts: the app and company ids are always empty strings, and the package name
 * comes from the Application given to BusinessContext.init.
 */
package com.didi.sdk.business.api;

/**
 * Facts about the app. The tree names no app id or company id for this build, so both are empty
 * until the app supplies them.
 */
public final class AppInfoProvider {
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return "";
    }

    public String getCompanyId() {
        return "";
    }

    public String getPackageName() {
        // Throws IllegalStateException before BusinessContext.init.
        return BusinessContext.getInstance().appContext().getPackageName();
    }
}
