/*
 * Exposes network information as a process-wide singleton. Loading the object initializes the
 * native side through TeemoJni, which then answers the IP stack queries. Network type, proxy,
 * carrier, VPN and signal level are delegated to NetInfo on API 23 and above, and fixed fallbacks
 * are returned on older versions. init(context) starts NetInfo observation once and passes each
 * NetEvent to every listener registered through addNetListener.
 */
package com.didiglobal.teemo

import android.content.Context
import android.os.Build
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

object Teemo {

    /**
     * compareAndSet in init lets only the first call, across threads, register the observer, and
     * later calls do nothing.
     */
    private var inited = AtomicBoolean(false)

    const val TYPE_NONE = "UNKNOWN"

    const val TYPE_WIFI = "WIFI"

    const val TYPE_2G = "2G"

    const val TYPE_3G = "3G"

    const val TYPE_4G = "4G"

    const val TYPE_5G = "5G"

    const val TYPE_CELLULAR = "CELLULAR"

    interface NetListener {
        fun onChange(state: NetEvent)
    }

    class NetEvent {
        var oldType = TYPE_NONE
        var newType = TYPE_NONE
        var oldCarrier = ""
        var newCarrier = ""
        var vpn = ""
        var httpProxy = ""
        /**
         * Holds -1 until a level is set, the same value mobileSignalLevel() returns below API 23.
         */
        var mobileSignalLevel = -1
        override fun toString(): String {
            return "NetEvent(oldType='$oldType', newType='$newType', oldCarrier='$oldCarrier', newCarrier='$newCarrier', vpn='$vpn', httpProxy='$httpProxy', mobileSignalLevel=$mobileSignalLevel)"
        }
    }

    /**
     * The copy-on-write set ignores duplicate listeners, and iteration works on a snapshot, so a
     * listener may add or remove listeners inside onChange.
     */
    private val netListeners = CopyOnWriteArraySet<NetListener>()

    private val teemoJni = TeemoJni()

    /**
     * Runs when the object is first accessed, so native initialization precedes every JNI query
     * such as ipStack.
     */
    init {
        teemoJni.init(null)
    }

    fun init(context: Context) {
        // Below API 23 the flag is still set, so no observer ever starts, even on later calls.
        if (inited.compareAndSet(false, true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetInfo.observe(context) { state ->
                netListeners.forEach { it.onChange(state) }
            }
        }
    }

    fun ipStack(): Int {
        return teemoJni.ipStack()
    }

    fun supportIpv6(): Boolean {
        // 2 = IPv6 only, 3 = dual stack
        return ipStack() >= 2
    }

    fun ipStackStr(): String {
        // For example, 3 maps to "Dual", while 0 or any unlisted code maps to "None".
        return when (ipStack()) {
            1 -> "IPv4"
            2 -> "IPv6"
            3 -> "Dual"
            else -> "None"
        }
    }

    @JvmStatic
    fun netType(): String {
        // Below API 23 this returns TYPE_NONE, which is "UNKNOWN".
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) NetInfo.netType() else TYPE_NONE
    }

    @JvmStatic
    fun httpProxy(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return NetInfo.httpProxy()
        }
        return ""
    }

    @JvmStatic
    fun carrierName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return NetInfo.carrierName()
        }
        return ""
    }

    @JvmStatic
    fun vpn(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return NetInfo.vpn()
        }
        return ""
    }

    @JvmStatic
    fun mobileSignalLevel(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return NetInfo.mobileSignalLevel()
        }
        return -1
    }

    @JvmStatic
    fun addNetListener(listener: NetListener) {
        netListeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: NetListener) {
        netListeners.remove(listener)
    }

}
