/*
 * The class is open for subclassing; the default onStateChanged writes one info line, tagged
 * IpStack, with all four values.
 */
package com.didiglobal.teemo.ipstack

import com.didiglobal.teemo.appcontext.Logger

/**
 * Hears each new IP-stack state; this one logs it.
 */
open class NetworkStateListener {
    open fun onStateChanged(ipv4: Boolean, ipv6: Boolean, dnsServers: List<String>, nat64Prefix: String) {
        Logger.i("IpStack", "ipv4=$ipv4, ipv6=$ipv6, dnsServers=$dnsServers, nat64Prefix=$nat64Prefix")
    }
}
