/*
 * observe stores the application context, takes a baseline type and carrier, and registers a
 * ConnectivityManager callback. Each onAvailable or onLost then builds a NetEvent that pairs the
 * stored values with fresh readings and the VPN, proxy and signal facts. It stores the new values
 * as the baseline and calls the callback. changed is synchronized so that overlapping system
 * callbacks don't interleave their reads and writes of that baseline.
 */
package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager

/**
 * The current network's facts, read from the system services of the context given to [observe];
 * before that, each reads as unknown. Needs API 23.
 */
object NetInfo {
    @Volatile
    private var context: Context? = null
    private var lastType = Teemo.TYPE_NONE
    private var lastCarrier = ""

    fun observe(context: Context, callback: (Teemo.NetEvent) -> Unit) {
        // The application context is kept, not the given one, so a passed Activity is never held
        // by this object.
        this.context = context.applicationContext
        lastType = netType()
        lastCarrier = carrierName()
        val cm = connectivity() ?: return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = changed(callback)
            override fun onLost(network: Network) = changed(callback)
        }
        // From API 24, only the default network is watched. Before that, the callback hears every
        // network that matches a default request, so each of them coming or going fires changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.registerDefaultNetworkCallback(networkCallback)
        } else {
            cm.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        }
    }

    @Synchronized
    private fun changed(callback: (Teemo.NetEvent) -> Unit) {
        val event = Teemo.NetEvent().apply {
            oldType = lastType
            newType = netType()
            oldCarrier = lastCarrier
            newCarrier = carrierName()
            vpn = vpn()
            httpProxy = httpProxy()
            mobileSignalLevel = mobileSignalLevel()
        }
        lastType = event.newType
        lastCarrier = event.newCarrier
        callback(event)
    }

    fun netType(): String {
        val info = connectivity()?.activeNetworkInfo
        // A missing or disconnected active network reads as none, as does any connected type other
        // than Wi-Fi and mobile.
        if (info == null || !info.isConnected) return Teemo.TYPE_NONE
        if (info.type == ConnectivityManager.TYPE_WIFI) return Teemo.TYPE_WIFI
        if (info.type != ConnectivityManager.TYPE_MOBILE) return Teemo.TYPE_NONE
        // Example: subtype LTE gives TYPE_4G, while an unlisted subtype, including
        // NETWORK_TYPE_UNKNOWN, falls to TYPE_CELLULAR.
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> Teemo.TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> Teemo.TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> Teemo.TYPE_4G
            TelephonyManager.NETWORK_TYPE_NR -> Teemo.TYPE_5G
            else -> Teemo.TYPE_CELLULAR
        }
    }

    /** "host:port" of the system HTTP proxy, or "" without one. */
    fun httpProxy(): String {
        val host = System.getProperty("http.proxyHost")
        if (host.isNullOrEmpty()) return ""
        // Example: host "proxy" with no port property reads as "proxy:80".
        return host + ":" + (System.getProperty("http.proxyPort") ?: "80")
    }

    /**
     * The result is empty when no context is stored or the operator name is unknown.
     */
    fun carrierName(): String = telephony()?.networkOperatorName.orEmpty()

    /** "true" when a VPN network is up, "false" when none is, "" when unknown. */
    fun vpn(): String {
        val cm = connectivity() ?: return ""
        // This scans all networks, not just the default one. A network whose capabilities cannot
        // be read counts as no VPN.
        return cm.allNetworks.any {
            cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }.toString()
    }

    /** 0 (none) to 4 (great), or -1 when unknown; the level can be read from API 28. */
    fun mobileSignalLevel(): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return -1
        return telephony()?.signalStrength?.level ?: -1
    }

    private fun connectivity() = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun telephony() = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
