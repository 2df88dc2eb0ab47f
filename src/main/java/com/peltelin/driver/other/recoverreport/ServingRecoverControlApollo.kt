/*
 * Keeps a remote toggle's on/off state and report interval in key-value storage and hands them to
 * the recover-report timer. On first access the object reads the stored switch and interval, then
 * registers a toggle listener whose callbacks write new values back to storage. The getters return
 * only the values read at initialization, so later writes apply from a later initialization of the
 * object.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.KVStorageServiceHolder
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.ApolloToggle

object ServingRecoverControlApollo {

    private const val SERVING_RECOVER_SWITCH = "SERVING_RECOVER_SWITCH" //总开关
    private const val SERVING_RECOVER_DURATION = "SERVING_RECOVER_DURATION" //两次上报时间间隔,单位:秒

    //默认每隔15秒 上报一次时间戳
    const val DEFAULT_MIN_DURATION = 15

    //定义保存apollo配置的容器
    private val mServingRecoverStorage: KVStorageServiceProvider.Storage = KVStorageServiceHolder.getInstance().getStorage("serving_recover_switch")

    /**
     * Read once here, before the init block adds the listener; nothing stored yet gives off and 15
     * seconds.
     */
    private val mServingRecoverControl: Boolean = mServingRecoverStorage.getBoolean(SERVING_RECOVER_SWITCH, false)
    private val mDuration: Int = mServingRecoverStorage.getInt(SERVING_RECOVER_DURATION, DEFAULT_MIN_DURATION)


    init {
        ToggleServiceProvider.getInstance().addToggleListener("hhdriver_serving_recover_order_report_switch") {
            updateControl(it)
        }
    }

    /**
     * An enabled toggle stores true plus the experiment's "duration" param (15 if absent); a null
     * or disabled toggle stores only false and keeps the last stored duration.
     */
    private fun updateControl(toggle: ApolloToggle?) {
        if (toggle != null && toggle.isEnabled()) {
            mServingRecoverStorage.putBoolean(SERVING_RECOVER_SWITCH, true)

            val parameter = toggle.getExperiment()
            val duration = parameter.getParam("duration", DEFAULT_MIN_DURATION)
            mServingRecoverStorage.putInt(SERVING_RECOVER_DURATION, duration)
        } else {
            mServingRecoverStorage.putBoolean(SERVING_RECOVER_SWITCH, false)
        }
    }

    fun getServingRecoverControl(): Boolean {
        return mServingRecoverControl
    }

    fun getServingRecoverDuration(): Int {
        return mDuration
    }

}
