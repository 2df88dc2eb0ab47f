/*
 * Holds one process-wide application Context in a volatile static field that any thread can read.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;

public class AppContextHolder {
    private static volatile Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        // A null argument is ignored, so the value stored earlier stays.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
