/*
 * Checks IpStackConfig, which parseApollo fills from a served toggle. It also checks the
 * IpStackManager state that DNS64NetworkMonitor keeps from the active network's link properties.
 * The config is shared static state, so each test starts with every probe off and a zero poll
 * interval. A param of 1 switches a probe on, and the poll interval is raised to a floor. A toggle
 * that was never served leaves the config disabled.
 */
package com.didiglobal.teemo.ipstack

import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didiglobal.teemo.appcontext.Dns64Tester
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class IpStackTest : ToggleServerTest() {

    @Before
    fun clearConfig() {
        IpStackConfig.refLocalIps = false
        IpStackConfig.refDnsServers = false
        IpStackConfig.refNat64Prefix = false
        IpStackConfig.pollIntervalMillis = 0L
        IpStackConfig.useDefaultNAT64Prefix = false
    }

    /**
     * Serves the toggle, waits until the SDK reports it enabled, then parses it into
     * IpStackConfig.
     */
    private fun loadConfig(name: String, params: Map<String, Any>) {
        setToggle(name, true, params)
        refreshUntil { ApolloSdk.getToggle(name).isEnabled }
        IpStackConfig.parseApollo(name)
    }

    @Test
    fun anEnabledToggleSetsTheProbeSwitchesAndAFloorOnThePollInterval() {
        // This toggle was never served, so the config stays disabled.
        IpStackConfig.parseApollo("teemo_ipstack_off")
        assertFalse(IpStackConfig.isEnabled)
        loadConfig("teemo_ipstack_a", mapOf("ref_dns_servers" to 1, "use_default_prefix" to 1, "poll_interval_millis" to 5000))
        assertTrue(IpStackConfig.refDnsServers && IpStackConfig.useDefaultNAT64Prefix && IpStackConfig.isEnabled)
        assertFalse(IpStackConfig.refLocalIps || IpStackConfig.refNat64Prefix)
        // The requested 5000 is below the floor, so it becomes 20000.
        assertEquals(20000L, IpStackConfig.pollIntervalMillis)
    }

    @Test
    fun theMonitorPollsAndFollowsTheDefaultNetworkOnceTheConfigIsLoaded() {
        loadConfig("teemo_ipstack_b", mapOf("ref_local_ips" to 1, "ref_dns_servers" to 1, "poll_interval_millis" to 60000))
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val v4 = LinkProperties().apply {
            addLinkAddress(LinkAddress(InetAddress.getByName("10.0.0.5"), 24))
            addDnsServer(InetAddress.getByName("10.0.0.1"))
        }
        // The active network gets an IPv4 address and a DNS server before the monitor starts.
        shadowOf(cm).setLinkProperties(cm.activeNetwork, v4)
        DNS64NetworkMonitor.start(app)
        // The monitor's state is filled asynchronously, so the test waits for the DNS list instead
        // of asserting at once.
        await { IpStackManager.dnsServers == listOf("10.0.0.1") }
        assertTrue(IpStackManager.ipv4)

        // The monitor registers exactly one network callback.
        val callback = shadowOf(cm).networkCallbacks.single()
        val v6 = LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getByName("2001:db8::5"), 64)) }
        // A link change with only an IPv6 address turns ipv6 on and ipv4 off.
        callback.onLinkPropertiesChanged(cm.activeNetwork!!, v6)
        assertTrue(IpStackManager.ipv6 && !IpStackManager.ipv4)
        // Losing the network clears the address flags and the DNS list.
        callback.onLost(cm.activeNetwork!!)
        assertFalse(IpStackManager.ipv6)
        assertEquals(emptyList<String>(), IpStackManager.dnsServers)
    }

    @Test
    fun theDns64TestTurnsEveryProbeOnAndFallsBackToTheWellKnownPrefix() {
        // testDns64 turns on every probe, sets a 10000 ms interval, falls back to the well-known
        // 64:ff9b:: prefix and installs a NetworkStateListener.
        Dns64Tester.testDns64()
        assertTrue(IpStackConfig.refLocalIps && IpStackConfig.refDnsServers && IpStackConfig.refNat64Prefix)
        assertEquals(10000L, IpStackConfig.pollIntervalMillis)
        assertEquals("64:ff9b::", IpStackManager.nat64Prefix)
        assertTrue(IpStackSdk.listener is NetworkStateListener)
    }
}
