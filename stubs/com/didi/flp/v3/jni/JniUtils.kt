/*
 * Stand-in for the native VDR/ESKF fusion library behind JNI. It does no fusion: while started,
 * each location fed to it goes back out unchanged through NativeUtils' listener.
 */
package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object JniUtils {
    @Volatile
    var started = false
        private set

    @Volatile
    var ephFilePath = ""
        private set

    fun initWrapper(mode: Int, debug: Boolean, isMinSystem: Boolean, useGnss: Boolean, fusionVersion: Int, is84: Boolean) {
        started = false
    }

    fun startVDR() {
        started = true
    }

    fun stopVDR() {
        started = false
    }

    fun setEphFilePath(path: String) {
        ephFilePath = path
    }

    /** The engine's input: a location, handed back as the fused one while started. */
    fun feed(location: DLocation?) {
        if (started) NativeUtils.listener?.onFuseLocChanged(location)
    }
}
