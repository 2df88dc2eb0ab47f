/*
 * Records the current time in seconds through RecoverReportManager and reposts itself on the UI
 * thread handler after the configured interval, until onDestroy removes it.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.LogServiceProvider
import com.didi.sdk.tools.utils.UiThreadHandler

object ServingRecoverTimer {

    //使用handler  固定频率去运行  要配置15秒
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            val lastTime = System.currentTimeMillis() / 1000
            RecoverReportManager.updateLastTime(lastTime)
            LogServiceProvider.getInstance().info("RecoverReportManager -> 更新本地时间戳（轮询）：lastTime = $lastTime")

            //获取时间间隔,默认为时间规定的15秒
            val duration: Long =
                Math.max(ServingRecoverControlApollo.DEFAULT_MIN_DURATION, ServingRecoverControlApollo.getServingRecoverDuration()).toLong()
            UiThreadHandler.postDelayed(this, duration * 1000)
        }
    }

    /**
     * 开始轮询
     * */
    fun startTimer() {
        // Clearing pending posts first keeps repeated startTimer calls from running two chains at
        // once.
        UiThreadHandler.removeCallbacks(mRunnable)
        UiThreadHandler.post(mRunnable)
    }

    /**
     * 停止轮询
     * */
    fun onDestroy() {
        UiThreadHandler.removeCallbacks(mRunnable)
    }

}
