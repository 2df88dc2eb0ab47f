/*
 * Holds process-wide IP-stack probe settings in mutable fields, set directly by callers or loaded
 * from a remote toggle through parseApollo.
 */
package com.didiglobal.teemo.ipstack

import com.didichuxing.apollo.sdk.ApolloSdk

object IpStackConfig {

    var refLocalIps = false  // 是否探测v4/v6
    var refDnsServers = false  // 是否探测v4/v6 dns server
    var refNat64Prefix = false  // 是否探测当前NAT64前缀
    var pollIntervalMillis = 0L  // 轮询间隔
    var useDefaultNAT64Prefix = false  // 是否使用默认的 nat64 prefix

    /**
     * The poll interval and default-prefix flag do not count here.
     */
    val isEnabled: Boolean
        get() = refLocalIps || refDnsServers || refNat64Prefix


    fun parseApollo(name: String) {
        val toggle = ApolloSdk.getToggle(name)
        // When the toggle is off, every field keeps its previous value; each flag becomes true
        // only for a config value of exactly 1.
        if (toggle.isEnabled) {
            val config = toggle.config
            refLocalIps =
                1 == (config["ref_local_ips", 0] ?: 0)
            refDnsServers =
                1 == (config["ref_dns_servers", 0] ?: 0)
            refNat64Prefix =
                1 == (config["ref_nat64_prefix", 0] ?: 0)
            pollIntervalMillis =
                config["poll_interval_millis", 0L]
                    .let { interval -> if (interval < 5000L * 4) 5000L * 4 else interval }
            useDefaultNAT64Prefix =
                1 == (config["use_default_prefix", 0] ?: 0)
        }
    }
}
