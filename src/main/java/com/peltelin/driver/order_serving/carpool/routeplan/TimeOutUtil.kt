/*
 * Puts a fixed 30-second limit on a network request and, if the limit passes, reports a timeout
 * error to the stored callback. startTimer arms a post on the main looper, stopTimer cancels it,
 * and getLongTimeOut tells the caller afterwards whether the limit fired.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.LogServiceHolder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp

/**
 * Description: 接口请求超时限制
 */
class TimeOutUtil {
    /**
     * Reset to false on each start and set true only by onTimeOut, so callers can tell a timeout
     * from a normal reply.
     */
    private var mLongTimeOut = false

    fun getLongTimeOut() = mLongTimeOut

    private var mCallBack: NetRequestCallback<*>? = null

    fun startTimer(callback: NetRequestCallback<*>) {
        mLongTimeOut = false
        mCallBack = callback
        mHandler.postDelayed(mAction, DELAY_TIME)
        LogServiceHolder.getLogService().info("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    fun stopTimer() {
        mHandler.removeCallbacks(mAction)
        LogServiceHolder.getLogService().info("TimeOutUtil stopTimer() --- ")
    }

    private val mHandler = Handler(Looper.getMainLooper())

    private val mAction = Runnable {
        onTimeOut(this)
    }

    companion object {
        const val DELAY_TIME = 30000L
        /**
         * Error code carried by the timeout response passed to the callback.
         */
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000

        // 超时后以错误回调通知调用方，并标记为超时
        private fun onTimeOut(util: TimeOutUtil) {
            val error = BaseNetResponse(
                IS_LONG_TIME_OUT_ERROR_NO,
                DriverApp.getInstance().resources.getString(R.string.driver_sdk_network_timeout_error)
            )
            // With no stored callback the error is skipped, but the flag is still set.
            val callback = util.mCallBack
            if (callback != null) {
                callback.onReceiveError(null, error)
            }
            util.mLongTimeOut = true
            LogServiceHolder.getLogService().info("TimeOutUtil RUN --- time out error mLongTimeOut = ${util.mLongTimeOut}")
        }
    }
}
