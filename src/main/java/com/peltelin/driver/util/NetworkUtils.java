/*
 * Static helpers for raw IP address bytes, and for a system-service lookup that turns a
 * RuntimeException into null.
 */
package com.peltelin.driver.util;

import android.content.Context;

import java.net.InetAddress;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** The raw address: 4 bytes for IPv4, 16 for IPv6. */
    public static byte[] getAddressBytes(InetAddress address) {
        return address.getAddress();
    }

    /** {@code context.getSystemService(name)}, or null when the service can't be had. */
    public static Object getSystemService(Context context, String name) {
        try {
            // Callers still need a null check here, because getSystemService also returns null for
            // a name it doesn't support.
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
