/*
 * Runs onTimeout on the UI thread timeoutMills after startCollect unless removeTimeout cancels it
 * first; stopCollect stays abstract and is called when the login listener reports a logout.
 */
package com.didi.sdk.business.core.safety.collect.core

import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.tools.utils.UiThreadHandler

/**
 * 超过了指定超时时间后回调onTimeout方法。
 *
 * onTimeout方法： 在超时指定的时间后调用。 在处理超时后，需要手动调用stopCollect方法
 */
abstract class AbsTimeoutCollectTask(private val timeoutMills: Long) : ICollectTask,DriverInfoServiceProvider.LoginStateChangedListener {

    private val mTimeoutBlock = Runnable {
        onTimeout()
    }

    override fun startCollect() {
        UiThreadHandler.postDelayed(mTimeoutBlock, timeoutMills)
    }

    abstract fun onTimeout()

    fun removeTimeout() {
        UiThreadHandler.removeCallbacks(mTimeoutBlock)
    }


    override fun onLoginStateChanged(isLogin: Boolean) {
        // Logging in is ignored; only a logout ends collection.
        if(!isLogin) {
            stopCollect()
        }
    }
}
