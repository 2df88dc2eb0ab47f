/*
 * The setters each return this, so they chain. runTest reads the local stack from TeemoJni, and
 * the DNS servers and NAT64 prefix from the LinkProperties that LinkPropertiesHandler last
 * recorded. It then pushes the result to IpStackManager, whose listener hears it.
 */
package com.didiglobal.teemo.ipstack

import com.didiglobal.teemo.TeemoJni

/**
 * What a DNS64 test run probes: the local v4/v6 addresses, the DNS servers and the NAT64 prefix
 * of the current link, falling back to the set prefix when the default is enabled.
 */
class DnsConfig {
    private var localIpsEnabled = false
    private var dnsServersEnabled = false
    private var nat64PrefixEnabled = false
    private var defaultNat64PrefixEnabled = false
    private var nat64Prefix = "64:ff9b::"
    private var retryCount = 0

    fun setLocalIpsEnabled(enabled: Boolean) = apply { localIpsEnabled = enabled }

    fun setDnsServersEnabled(enabled: Boolean) = apply { dnsServersEnabled = enabled }

    fun setNat64PrefixEnabled(enabled: Boolean) = apply { nat64PrefixEnabled = enabled }

    fun setDefaultNat64PrefixEnabled(enabled: Boolean) = apply { defaultNat64PrefixEnabled = enabled }

    fun setNat64Prefix(prefix: String) = apply { nat64Prefix = prefix }

    fun getNat64Prefix(): String = nat64Prefix

    fun setRetryCount(count: Int) = apply { retryCount = count }

    /** Probes once, and again up to the retry count while no local address is found. */
    fun runTest() {
        var stack = 0
        if (localIpsEnabled) {
            var attempt = 0
            // The do-while always probes once. attempt++ < retryCount allows retryCount more
            // probes, so a count of 2 means at most three, stopping as soon as any address is
            // found.
            do {
                stack = TeemoJni().ipStack()
            } while (stack == 0 && attempt++ < retryCount)
        }
        val lp = LinkPropertiesHandler.linkProperties
        val dnsServers = if (dnsServersEnabled) LinkPropertiesHandler.dnsServersOf(lp) else emptyList()
        var prefix = if (nat64PrefixEnabled) LinkPropertiesHandler.nat64PrefixOf(lp) else ""
        if (prefix.isEmpty() && defaultNat64PrefixEnabled) prefix = nat64Prefix
        // Bit 1 of the stack means IPv4 and bit 2 means IPv6. With local IPs disabled, the stack
        // stays 0 and both report false.
        IpStackManager.update(stack and 1 != 0, stack and 2 != 0, dnsServers, prefix)
    }
}
