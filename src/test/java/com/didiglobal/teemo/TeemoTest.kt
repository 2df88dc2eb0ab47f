/*
 * Checks Teemo's network facts and the change events it sends to listeners. The facts are the IP
 * stack code and its name, IPv6 support, network type, carrier and HTTP proxy. The IP stack is
 * compared with what the host's own interfaces report. The other facts come from Robolectric's
 * shadow connectivity and telephony managers, which are set before init so Teemo starts from known
 * values.
 */
package com.didiglobal.teemo

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.Inet4Address
import java.net.NetworkInterface

@RunWith(RobolectricTestRunner::class)
class TeemoTest {

    @Test
    fun ipStackFactsComeFromTheInterfaces() {
        val stack = Teemo.ipStack()
        // The stack code indexes None, IPv4, IPv6 and Dual, so bit 0 means IPv4 and bit 1 means
        // IPv6. For example, 3 is Dual and supports IPv6.
        assertEquals(listOf("None", "IPv4", "IPv6", "Dual")[stack], Teemo.ipStackStr())
        assertEquals(stack >= 2, Teemo.supportIpv6())
        // Recomputes whether any up, non-loopback interface has a non-link-local IPv4 address, and
        // compares that with bit 0.
        val hasIpv4 = NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.any { it is Inet4Address && !it.isLinkLocalAddress }
        assertEquals(hasIpv4, stack and 1 == 1)
    }

    @Test
    fun networkFactsAndTheirChangesReachTheListeners() {
        val app = RuntimeEnvironment.getApplication()
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val tm = shadowOf(app.getSystemService(TelephonyManager::class.java))
        tm.setNetworkOperatorName("Carrier A")
        // Mobile LTE maps to TYPE_4G.
        cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE))
        Teemo.init(app)
        assertEquals(Teemo.TYPE_4G, Teemo.netType())
        assertEquals("Carrier A", Teemo.carrierName())
        System.setProperty("http.proxyHost", "proxy.local")
        System.setProperty("http.proxyPort", "8080")
        // Host and port are joined as host:port. The host is then cleared, which is why the event
        // below reports an empty proxy.
        assertEquals("proxy.local:8080", Teemo.httpProxy())
        System.clearProperty("http.proxyHost")

        val events = mutableListOf<Teemo.NetEvent>()
        val listener = object : Teemo.NetListener {
            override fun onChange(state: Teemo.NetEvent) {
                events.add(state)
            }
        }
        Teemo.addNetListener(listener)
        tm.setNetworkOperatorName("Carrier B")
        cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0))
        // Wi-Fi and Carrier B are set before the callback fires. So the single event goes from 4G
        // and Carrier A to Wi-Fi and Carrier B.
        cm.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
        Teemo.removeListener(listener)
        // The listener was removed first, so losing the network adds no event.
        cm.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(7)) }

        val event = events.single()
        assertEquals(Teemo.TYPE_4G, event.oldType)
        assertEquals(Teemo.TYPE_WIFI, event.newType)
        assertEquals("Carrier A", event.oldCarrier)
        assertEquals("Carrier B", event.newCarrier)
        assertEquals("", event.httpProxy)
        assertTrue(event.mobileSignalLevel >= -1)
    }

    /**
     * Builds a connected NetworkInfo with the given type and subtype.
     */
    private fun network(type: Int, subType: Int) = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED
    )
}
