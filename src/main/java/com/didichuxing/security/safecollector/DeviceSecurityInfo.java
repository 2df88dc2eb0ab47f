/*
 * getAppId delegates to AppInfoCollector instead of reading the context itself, so both always
 * return the same value.
 */
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class DeviceSecurityInfo {
    private DeviceSecurityInfo() {
    }

    /** The id the app is known by to its servers: its package name. */
    public static String getAppId(Context context) {
        return AppInfoCollector.getPackageName(context);
    }
}
