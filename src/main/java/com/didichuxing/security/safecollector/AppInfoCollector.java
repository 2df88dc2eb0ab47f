/*
 * The method wraps Context.getPackageName and returns the package of the given context's app.
 */
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class AppInfoCollector {
    private AppInfoCollector() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
