/*
 * Passes the current network's link properties to LinkPropertiesHandler, both from system network
 * callbacks and from a timer that polls the active network. The callback records the last network
 * it reported, so only losing that network triggers IpStackManager.refresh().
 */
package com.didiglobal.teemo.ipstack

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.didiglobal.teemo.appcontext.Logger
import com.peltelin.driver.util.NetworkUtils
import java.util.Timer
import java.util.TimerTask

object DNS64NetworkMonitor {

    /**
     * Set only by the callback, so it stays null until a network is first reported.
     */
    var curAvailableNetwork: Network? = null

    fun start(context: Context) {
        try {
            // With no ConnectivityManager, start returns without registering or polling.
            val cm = NetworkUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
            val callback = Ipv6NetworkCallback(cm)
            // Before N, every not-restricted network is watched, so callbacks may come from
            // several networks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cm.registerDefaultNetworkCallback(callback)
            } else {
                val builder = NetworkRequest.Builder()
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                cm.registerNetworkCallback(builder.build(), callback)
            }
            // Polls at once, then every pollIntervalMillis, even when no callback fires.
            Timer().schedule(StartTask(cm), 0, IpStackConfig.pollIntervalMillis)
        } catch (t: Throwable) {
            IpStackManager.logger.error(t.message ?: "NetworkMonitor start fail" )
        }
    }

    private class Ipv6NetworkCallback(private val cm: ConnectivityManager) : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            Logger.log("network = $network")
            // From O on, onLinkPropertiesChanged follows availability and does this update.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                curAvailableNetwork = network
                LinkPropertiesHandler.update(cm.getLinkProperties(network))
            }
        }

        // 当网络连接信息发生改变时回调
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            Logger.log("network = $network, linkProperties = $linkProperties")
            curAvailableNetwork = network
            LinkPropertiesHandler.update(linkProperties)
        }

        override fun onLost(network: Network) {
            Logger.log("network = $network")
            // Losing any other network is ignored.
            if (network == curAvailableNetwork) {
                IpStackManager.refresh()
            }
        }
    }

    private class StartTask(private val cm: ConnectivityManager) : TimerTask() {
        override fun run() {
            LinkPropertiesHandler.update(cm.getLinkProperties(cm.activeNetwork))
        }
    }
}
