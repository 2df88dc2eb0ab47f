/*
 * Reports the app's memory figures and current page to the tracker at a fixed interval while a
 * remote toggle is on. The toggle and the polling interval (default 60) are each read lazily on
 * first use and then kept. startMemoryMonitor cancels any running timer and starts a countdown
 * that reports and restarts itself each time it finishes. stopMemoryMonitor cancels the timer and
 * clears it.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ActivityServiceProvider
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleServiceManager
import com.didi.sdk.tools.utils.LocalCountDownTimer

object MemoryMonitor {


    private val apolloToggleLazy = lazy {
        return@lazy ToggleServiceManager.getInstance().getToggle("hhdriver_memory_detect_toggle")
    }
    private val apolloToggle by apolloToggleLazy

    private val intervalTimeLazy = lazy {
        return@lazy apolloToggle.getExperiment().getParam("polling_interval_time",
            60)
    }
    private val intervalTime by intervalTimeLazy
    private var timer: LocalCountDownTimer? = null

    @JvmStatic
    fun startMemoryMonitor() {
        // Cancelling first means repeated start calls never leave two timers running.
        stopMemoryMonitor()
        if (apolloToggle.isEnabled()) {
            // An interval of zero or less turns reporting off even when the toggle is enabled.
            if (intervalTime > 0) {
                // The interval is in seconds, so 60 gives a 60000 ms countdown that ticks every
                // 1000 ms with an empty tick handler.
                timer = object : LocalCountDownTimer(intervalTime * 1000L, 1000) {
                    // 倒计时结束时上报并重新开始，实现周期上报
                    override fun onFinish() {
                        reportMemoryState()
                        this.start()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }
                }
                timer!!.start()
            }
        }
    }

    private fun reportMemoryState() {
        val params: MutableMap<String, Any?> = HashMap()
        // The consumed figure is divided by 1024, and the available and total figures by
        // 1024*1024, so an available value of 2097152 is reported as 2.0.
        params["consume_mem"] = MemoryUtil.getConsumeMemory() / 1024.0
        params["avail_mem"] = MemoryUtil.getAvailMemory() / (1024 * 1024.0)
        params["total_mem"] = MemoryUtil.getTotalMemory() / (1024 * 1024.0)
        val activity = ActivityServiceProvider.getInstance().getCurrentActivity()
        // This is null when there is no current activity.
        params["current_page_name"] = activity?.javaClass?.canonicalName
        OmegaTracker.getInstance().trackEvent("tech_hh_app_memory_state_bt", params)
    }

    @JvmStatic
    fun stopMemoryMonitor() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }
}
