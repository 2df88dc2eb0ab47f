/*
 * Sends SDK log messages to a logger created lazily on first use under the SDK tag; null or empty
 * messages are dropped.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.text.TextUtils
import android.util.Log
import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.bigdata.dp.locsdk.common.Const

object LogHelper {
    /**
     * If creating the logger throws, it stays null and every logging call does nothing.
     */
    private val mLocSDKLogger: Logger? by lazy {
        try {
            LoggerFactory.getLogger(Const.SDK_TAG, "NewLoc")
        } catch (e: Throwable) {
            null
        }
    }

    fun forceLogBamai(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        mLocSDKLogger?.log(msg)
    }

    fun logBamai(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        mLocSDKLogger?.log(msg)
    }

    fun writeException(throwable: Throwable) {
        // Logs the full stack trace text.
        logBamai("writeException ->" + Log.getStackTraceString(throwable))
    }


}
