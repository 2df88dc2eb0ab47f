/*
 * This is a process-wide holder: one DnsConfig shared by every caller, and a listener that each
 * later set replaces.
 */
package com.didiglobal.teemo.ipstack

/**
 * The IP-stack SDK: the DNS probe's config and the listener that hears the results.
 */
object IpStackSdk {
    val dnsConfig = DnsConfig()

    @Volatile
    var listener: NetworkStateListener? = null
        private set

    fun setNetworkStateListener(listener: NetworkStateListener) {
        this.listener = listener
    }
}
