/*
 * Wraps a native VDR fusion engine as a location plugin. start and stop post native init, start
 * and stop work to EskfWorkThread, while isRunning is flipped on the calling thread. Once started,
 * the native layer hands each fused fix to locationOutPutStrategy. That method drops fixes that
 * fail the NaN or correctness checks and fans the rest out to four copy-on-write subscriber sets.
 * Subscribers join and leave through paired add/remove methods, and the companion object holds one
 * shared instance.
 */
package com.didi.flp.v3

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.reportErrorLocation
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.vdr.VdrConfig
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper.logBamai
import com.didichuxing.bigdata.dp.locsdk.common.util.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.util.locCorrect
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Class desc : VDR 算法入口
 *
 */
@ServiceProvider(alias = "alias_didi_vdr", value = [DLocationPlugin::class])
open class VDRLocationPlugin : DLocationPlugin {

    /**
     * Set on the caller's thread right after posting, so it records the requested state, not
     * whether the posted native work has run yet.
     */
    val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * Listeners are registered with the superclass too, but fixes reach them only through this
     * set. Copy-on-write lets the fan-out loop iterate while others register or unregister, and
     * adding the same listener twice keeps one entry.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy { CopyOnWriteArraySet<DLocationListener>() }

    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }

    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }

    private val mGnssCalResultCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy { CopyOnWriteArraySet<GnssCalResultCallBack>() }


    /**
     * Only the flag is cleared after the superclass teardown, so a later start passes its guard
     * and posts initialization again.
     */
    override fun destroy() {
        super<DLocationPlugin>.destroy()
        isRunning.set(false)
    }

    /**
     * stop clears isRunning first, so start does not return early; its init task is posted after
     * the stop task.
     */
    override fun reStart() {
        stop()
        start()
    }

    override fun start() {
        // Repeated start calls while running post nothing, so the native engine is not initialized
        // twice.
        if (isRunning.get()) {
            return
        }

        EskfWorkThread.getInstance().post(Runnable {
            // Config is read inside the task, so it takes the values current when the task runs,
            // not when start was called.
            val isUseGnss = ApolloProxy.getInstance().getEskfConfig().isUseGnss
            val fusionVersion = ApolloProxy.getInstance().getEskfConfig().fusionVersion
            val is84 = ApolloProxy.getInstance().getEskfConfig().is84
            logBamai("ESKF start isMinSystem=${VdrConfig.IS_MIN_SYSTEM}, IS_DEBUG=false, isUseGnss=${isUseGnss}, fusionVersion=$fusionVersion, is84=$is84")
            JniUtils.initWrapper(-2, false, VdrConfig.IS_MIN_SYSTEM, isUseGnss, fusionVersion, is84)

            JniUtils.startVDR()

            // The ephemeris path is handed over only when one has been recorded; an empty path is
            // skipped.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            // Registered after startVDR; every native fix, possibly null, goes through
            // locationOutPutStrategy.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })
        })

        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }

        EskfWorkThread.getInstance().post(Runnable {
            logBamai("ESKF stop")
            JniUtils.stopVDR()
        })
        isRunning.set(false)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super<DLocationPlugin>.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super<DLocationPlugin>.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }


    //输出策略
    private fun locationOutPutStrategy(location: DLocation?) {
        // The NaN check runs first, so a fix failing it is reported as "Nan" only. A null fix
        // passes both checks and reaches the loops, where each branch skips it.
        if (location != null && location.isNaNError()) {
            logBamai("[ESKF] --> DLocation isNaNError")
            reportErrorLocation(
                errorType = "Nan",
                location = location
            )
            return
        }
        if (location != null && !location.locCorrect()) {
            logBamai("[ESKF] --> DLocation locCorrect")
            reportErrorLocation(
                errorType = "Correct",
                location = location
            )
            return
        }

        mDLocationListenerList.forEach {
            location?.let { loc -> it.onLocationChanged(loc) }
        }

        // The extra is looked up again for each callback. A status of 1 with two callbacks gives
        // each TUNNEL_IN; values other than 0 or 1 send nothing.
        mSlopeStatusCallBackList.forEach {
            val slopeStatus =
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.getSlopeStatus()
            if (slopeStatus != null) {
                when (slopeStatus) {
                    0 -> {
                        it.onSlope(SlopeStatusEnum.TUNNEL_OUT)
                    }
                    1 -> {
                        it.onSlope(SlopeStatusEnum.TUNNEL_IN)
                    }
                }
            }

        }

        // The mapping is by value, not enum order: 0 gives HIGH and 1 gives LOW, although LOW is
        // declared first.
        mLowConfidenceStatusCallBackList.forEach {
            val lowConfidenceStatus =
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
                    ?.getLowConfidenceStatus()
            if (lowConfidenceStatus != null) {
                when (lowConfidenceStatus) {
                    0 -> {
                        it.onStatus(LowConfidenceStatusEnum.HIGH)
                    }
                    1 -> {
                        it.onStatus(LowConfidenceStatusEnum.LOW)
                    }
                }
            }

        }

        mGnssCalResultCallBackList.forEach {
            // The map entry keyed by the class name is safe-cast, so a missing entry or one of
            // another type yields null and no callback.
            val calInfo = location?.let { loc ->
                loc.getDLocationExtraMap().get(DLocationExtraGNSSCalInfo::class.java.getName()) as? DLocationExtraGNSSCalInfo
            }
            if (calInfo != null) {
                it.onResult(calInfo)
            }

        }

    }

    companion object {
        /**
         * Created eagerly. The class is open with a public constructor, so other instances with
         * their own sets and flag can exist beside this one.
         */
        private val vdrLocationPlugin: VDRLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    /**
     * Adds to a set instead of replacing a previous callback, so several can be registered at
     * once.
     */
    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }


    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackList.remove(gnssCalResultCallBack)
    }

    //隧道回调
    interface SlopeStatusCallBack {
        /**
         * Called only for slope values 0 and 1; other values produce no call.
         */
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    //隧道
    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN,

    }

    //状态回调
    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    //vdr算法状态信息
    enum class LowConfidenceStatusEnum {
        /**
         * The declaration order does not match the native codes; see the mapping in
         * locationOutPutStrategy.
         */
        LOW,
        HIGH,

    }

    //gnss算法结果信息
    interface GnssCalResultCallBack {
        /**
         * Receives the calculation info only when a fix carries an entry of this type.
         */
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

}
