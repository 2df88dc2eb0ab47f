/*
 * getNetworkInfo walks the system's network interfaces for the first usable IPv4 address and pairs
 * it with that interface's hardware address, formatted by mac. getDeviceId reads the ANDROID_ID
 * secure setting.
 */
package com.didi.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /**
     * {ip, mac} of the first network interface that is up and has an IPv4 address other than the
     * loopback; both null when there is none.
     */
    public static String[] getNetworkInfo(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // An interface with only IPv6 addresses is passed over too.
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // mac can be null here, giving {ip, null}.
                    if (address instanceof Inet4Address) return new String[]{address.getHostAddress(), mac(nif.getHardwareAddress())};
                }
            }
        } catch (SocketException | NullPointerException e) {
            return new String[]{null, null};
        }
        return new String[]{null, null};
    }

    private static String mac(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            if (out.length() > 0) out.append(':');
            // A negative byte prints as its unsigned value, e.g. bytes {10, -1} give "0a:ff".
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
