/*
 * Holds process-wide static settings written by init and read by package-private getters; a later
 * init replaces both values.
 */
package com.didi.safety.onesdk.camera;

import android.content.Context;

/** The safety SDK's global config: the app context for strings and the caller's params. */
public final class SafetyConfig {
    /** The caller's params. */
    public static class Params {
        public String bizType;
        public boolean useExternalStarter;
    }

    private static Context appContext;
    private static Params params;

    private SafetyConfig() {
    }

    public static void init(Context context, Params params) {
        // Keeps the application context, so the activity or service passed in is not retained
        // here.
        appContext = context.getApplicationContext();
        SafetyConfig.params = params;
    }

    static Params getParams() {
        return params;
    }

    static boolean useExternalStarter() {
        // Reads false while params is null, as before init.
        return params != null && params.useExternalStarter;
    }

    static String getString(int resId) {
        // Needs init first, since appContext is null until then.
        return appContext.getString(resId);
    }
}
