/*
 * update overwrites all four fields and then calls the listener set on IpStackSdk, if any, on the
 * caller's thread. The listener is called even when no value changed.
 */
package com.didiglobal.teemo.ipstack

import com.didiglobal.teemo.appcontext.Logger

/**
 * The current IP-stack state; each change goes to the SDK's listener.
 */
object IpStackManager {
    val logger = Logger

    @Volatile
    var ipv4 = false
        private set

    @Volatile
    var ipv6 = false
        private set

    @Volatile
    var dnsServers: List<String> = emptyList()
        private set

    @Volatile
    var nat64Prefix = ""
        private set

    fun update(ipv4: Boolean, ipv6: Boolean, dnsServers: List<String>, nat64Prefix: String) {
        this.ipv4 = ipv4
        this.ipv6 = ipv6
        this.dnsServers = dnsServers
        this.nat64Prefix = nat64Prefix
        IpStackSdk.listener?.onStateChanged(ipv4, ipv6, dnsServers, nat64Prefix)
    }

    /** The recorded network is lost, and its state with it. */
    fun refresh() {
        // Passing null clears the recorded LinkProperties and publishes false, false, an empty
        // server list and an empty prefix.
        LinkPropertiesHandler.update(null)
    }
}
