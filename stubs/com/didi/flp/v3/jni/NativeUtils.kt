/*
 * Stand-in for the JNI callback bridge of the native VDR/ESKF fusion library (see JniUtils).
 */
package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object NativeUtils {
    @Volatile
    var listener: FuseLocListener4Native? = null
        private set

    fun setFuseLocNativeListener(listener: FuseLocListener4Native) {
        this.listener = listener
    }

    interface FuseLocListener4Native {
        fun onFuseLocChanged(location: DLocation?)
    }
}
