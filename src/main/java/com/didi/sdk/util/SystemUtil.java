/*
 * Stores the application context on the first init that passes a non-null context; the field is
 * volatile so other threads see it.
 */
package com.didi.sdk.util;

import android.content.Context;

/** Device and system queries on the application context, which {@link #init} keeps. */
public final class SystemUtil {
    private static volatile Context appContext;

    private SystemUtil() {
    }

    /** Keeps the application context of the first call; later calls change nothing. */
    public static void init(Context context) {
        if (appContext == null && context != null) appContext = context.getApplicationContext();
    }
}
