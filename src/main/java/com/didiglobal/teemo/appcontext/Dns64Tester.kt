/*
 * Switches on every IP-stack probe in IpStackConfig and IpStackSdk.dnsConfig, installs a network
 * state listener, then starts a DNS64 test run.
 */
package com.didiglobal.teemo.appcontext

import com.didiglobal.teemo.ipstack.IpStackConfig
import com.didiglobal.teemo.ipstack.IpStackSdk
import com.didiglobal.teemo.ipstack.NetworkStateListener

object Dns64Tester {


    fun testDns64() {

        IpStackConfig.refLocalIps = true
        IpStackConfig.refDnsServers = true
        IpStackConfig.refNat64Prefix = true
        // A 10-second poll set directly here skips the 20-second floor that parseApollo applies.
        IpStackConfig.pollIntervalMillis = 10 * 1000L
        IpStackConfig.useDefaultNAT64Prefix = true

        IpStackSdk.setNetworkStateListener(NetworkStateListener())


        IpStackSdk.dnsConfig.setLocalIpsEnabled(true)  // 是否探测v4/v6
        IpStackSdk.dnsConfig.setDnsServersEnabled(true)  // 是否探测v4/v6 dns server
        IpStackSdk.dnsConfig.setNat64PrefixEnabled(true)  // 是否探测当前NAT64前缀

        IpStackSdk.dnsConfig.setDefaultNat64PrefixEnabled(true)  // 是否使用默认的 nat64 prefix
        IpStackSdk.dnsConfig.setNat64Prefix("64:ff9b::")  // 指定nat64前缀
        IpStackSdk.dnsConfig.setRetryCount(1)

        // Called last so the flags, prefix and retry count set above are already in place.
        IpStackSdk.dnsConfig.runTest()
    }
}
