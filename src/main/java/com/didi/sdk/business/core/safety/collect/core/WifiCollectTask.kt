/*
 * On login it registers a receiver for scan results, runs the parent's startCollect and starts a
 * scan. Whichever comes first, the scan broadcast or onTimeout, calls report, which tears down the
 * receiver and uploads the Wi-Fi toggle, the fine-location grant and the access-point count. A
 * logout goes to the parent's handling.
 */
package com.didi.sdk.business.core.safety.collect.core

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.GrantStatus
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus

/**
 * Reports the Wi-Fi state once the driver logs in: the access points a scan finds, or, when no scan
 * answers in time, the state without them.
 */
class WifiCollectTask(private val context: Context, timeoutMills: Long) : AbsTimeoutCollectTask(timeoutMills) {

    private val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private var receiver: BroadcastReceiver? = null

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) startCollect() else super.onLoginStateChanged(isLogin)
    }

    override fun startCollect() {
        // A collect already in progress is not restarted, so repeated logins never register a
        // second receiver.
        if (receiver != null) return
        receiver = object : BroadcastReceiver() {
            // Counts the scan results at the moment the broadcast arrives.
            override fun onReceive(context: Context, intent: Intent) = report(wifi.scanResults.size)
        }
        // Registered before startScan, so the results broadcast can't arrive before anything
        // listens.
        context.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        super.startCollect()
        wifi.startScan()
    }

    /**
     * A timeout uploads with access_points null, which tells it apart from a scan that found zero.
     */
    override fun onTimeout() = report(null)

    override fun stopCollect() {
        removeTimeout()
        // Unregistering only when registered, and clearing the field, lets startCollect run again
        // on a later login.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }

    private fun report(accessPoints: Int?) {
        // Tearing down first means a later scan broadcast is no longer delivered to this task.
        stopCollect()
        // The location permission is sampled at report time, not when collecting starts.
        val granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val data = mapOf(
            "toggle" to if (wifi.isWifiEnabled) ToggleStatus.OPEN else ToggleStatus.CLOSE,
            "grant" to if (granted) GrantStatus.GRANTED else GrantStatus.DENIED,
            "access_points" to accessPoints
        )
        UploadDeviceMsgManager.upload("wifi", ReportMsg(CollectType.WIFI, data))
    }
}
