/*
 * getDeviceModel returns the Build model through DeviceInfo, and isBackground negates the
 * foreground flag kept by BusinessContext.
 */
package com.didichuxing.security.safecollector;

import com.didi.sdk.business.api.BusinessContext;

public final class SafeCollector {
    private SafeCollector() {
    }

    public static String getDeviceModel() {
        return DeviceInfo.model();
    }

    /** True when no activity of the app is started. */
    public static boolean isBackground() {
        return !BusinessContext.getInstance().isForeground();
    }
}
