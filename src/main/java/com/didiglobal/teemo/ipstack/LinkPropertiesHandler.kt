/*
 * update records the LinkProperties for DnsConfig.runTest to reuse, and turns them into the four
 * values that IpStackManager publishes.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build
import java.net.Inet4Address
import java.net.Inet6Address

/**
 * Takes the IP-stack state from the default network's LinkProperties, as far as the IpStackConfig
 * flags ask; no LinkProperties (no network) is an empty state.
 */
object LinkPropertiesHandler {
    @Volatile
    var linkProperties: LinkProperties? = null
        private set

    fun update(lp: LinkProperties?) {
        linkProperties = lp
        // Loopback and link-local addresses are dropped, so a link with only a link-local IPv6
        // address reports ipv6 as false.
        val addresses = if (lp != null && IpStackConfig.refLocalIps) {
            lp.linkAddresses.map { it.address }.filterNot { it.isLoopbackAddress || it.isLinkLocalAddress }
        } else {
            emptyList()
        }
        val dnsServers = if (IpStackConfig.refDnsServers) dnsServersOf(lp) else emptyList()
        var prefix = if (IpStackConfig.refNat64Prefix) nat64PrefixOf(lp) else ""
        // The default prefix fills in only while a network is present; when lp is null, the prefix
        // stays empty.
        if (lp != null && prefix.isEmpty() && IpStackConfig.useDefaultNAT64Prefix) {
            prefix = IpStackSdk.dnsConfig.getNat64Prefix()
        }
        IpStackManager.update(addresses.any { it is Inet4Address }, addresses.any { it is Inet6Address }, dnsServers, prefix)
    }

    /**
     * Addresses without a host string are skipped, and null properties give an empty list.
     */
    fun dnsServersOf(lp: LinkProperties?): List<String> = lp?.dnsServers.orEmpty().mapNotNull { it.hostAddress }

    /** The link's NAT64 prefix (known from API 30), or "". */
    fun nat64PrefixOf(lp: LinkProperties?): String {
        if (lp == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return ""
        return lp.nat64Prefix?.toString().orEmpty()
    }
}
