/*
 * Holds the remote toggle that switches push opt action control on and sets its minimum interval.
 * The init block reads the toggle once, and the createToggle callback reloads it on each change.
 * enableOptActionControl returns the toggle state; it reads device brand, model and OS version
 * only to log them. getMinInterval falls back to 3000 ms when the configured value is not
 * positive.
 */
package com.didi.sdk.foundation.push.didi.idle

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.Logger
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.DeviceInfo

object PushOptActionControlApollo {

    private const val TAG = "PushOptActionControlApollo -> "

    private const val DEFAULT_MIN_INTERVAL_MS = 3000

    private var enableOptAction: Boolean = false
    /**
     * This is the raw configured value and may be zero or negative, so callers read it through
     * getMinInterval.
     */
    private var minIntervalMills: Int = DEFAULT_MIN_INTERVAL_MS
    
    init {
        refreshConfig(ApolloManager.getInstance().createToggle("hhdriver_push_opt_action_control") { toggle -> onToggle(toggle) })
    }
    
    private fun onToggle(apolloToggle: IToggle) {
        refreshConfig(apolloToggle)
    }

    private fun refreshConfig(apolloToggle: IToggle) {
        enableOptAction = apolloToggle.allow()
        minIntervalMills = apolloToggle.getConfig().getValue("min_interval", DEFAULT_MIN_INTERVAL_MS)
    }

    @JvmStatic
    fun enableOptActionControl(): Boolean {
        if (!enableOptAction) {
            Logger.getInstance().info(TAG, "push opt action control not allow")
            return false
        }

        val brand = DeviceInfo.brand()
        val model = DeviceInfo.model()
        val osVersion = DeviceInfo.osVersion()

        // 统一开启
        Logger.getInstance().info(TAG, "current device brand=$brand, current device model=$model, current device osVersion=$osVersion")
        // Once the toggle allows it, every device qualifies.
        return true
    }

    @JvmStatic
    fun getMinInterval(): Int {
        // A configured 0 or -5 yields 3000, while 1500 is returned as is.
        return if (minIntervalMills <= 0) {
            DEFAULT_MIN_INTERVAL_MS
        } else {
            minIntervalMills
        }
    }

}
