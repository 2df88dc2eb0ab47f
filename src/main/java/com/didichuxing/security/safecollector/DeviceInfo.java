/*
 * Each method returns one android.os.Build value unchanged: the brand, the model, and the Android
 * release string.
 */
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }
}
