/*
 * Singleton that reports the device model straight from Build.MODEL on each call, with no context
 * needed.
 */
package com.didi.sdk.business.api;

import android.os.Build;

/** Facts about the device. */
public final class DeviceInfoProvider {
    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private DeviceInfoProvider() {
    }

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
