/*
 * ipStack walks every interface that is up and not loopback, and ORs in a bit for each address
 * family it finds among the remaining addresses. init does no work and always returns true.
 */
package com.didiglobal.teemo

import android.content.Context
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException

/**
 * Finds the device's IP stacks from the addresses of its network interfaces, in plain Kotlin.
 */
class TeemoJni {

    /** Nothing to load: there is no native library. */
    fun init(context: Context?): Boolean = true

    /** 0 none, 1 IPv4 only, 2 IPv6 only, 3 both; loopback and link-local addresses don't count. */
    fun ipStack(): Int {
        var stack = 0
        try {
            // getNetworkInterfaces can return null when the device has no interfaces; that case
            // becomes an empty list and yields 0.
            for (nif in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
                if (!nif.isUp || nif.isLoopback) continue
                for (address in nif.inetAddresses) {
                    if (address.isLoopbackAddress || address.isLinkLocalAddress) continue
                    // Example: an interface with one IPv4 address and one global IPv6 address
                    // gives 1 or 2, which is 3.
                    if (address is Inet4Address) stack = stack or 1
                    if (address is Inet6Address) stack = stack or 2
                }
            }
        } catch (e: SocketException) {
            // no interfaces to read: no stack
        }
        return stack
    }
}
