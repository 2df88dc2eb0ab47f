/*
 * Sets up the app's SDKs when the process starts. onCreate first publishes the instance, which
 * AppInfo, MemoryUtil and RecoverReportManager read. It then initialises the business context and
 * each SDK helper in a fixed order, installs the DRN trace and registers login listeners. Last, it
 * configures and connects the push message service.
 */
package com.peltelin.driver.app

import android.app.Application
import com.didi.drn.trace.DRNTraceImpl
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.DriverInfoProvider
import com.didi.sdk.business.api.message.PushConfig
import com.didi.sdk.business.core.safety.collect.core.WifiCollectTask
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.facebook.drn.trace.DRNTrace
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper

/** The app's Application: sets the parts going in [onCreate]. */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set before anything else, so helpers that reach DriverApp.getInstance() during
        // their init find it.
        instance = this
        BusinessContext.getInstance().init(this)
        ConfigInitHelper.init(this)
        PayInitHelper.init(this)
        ToastInitHelper.init(this)
        PrismInitHelper.init(this)
        UpgradeInitHelper.init(this)
        // Every config change runs the upgrade init again, so UpgradeInitHelper.init must handle
        // being called more than once.
        ConfigServiceProvider.getInstance().addConfigListener { UpgradeInitHelper.init(this) }
        DRNTrace.setTraceInstance(DRNTraceImpl())
        DriverInfoProvider.getInstance().addLoginStateChangedListener(WifiCollectTask(this, 10_000))
        ApolloInitHelper.init(this)
        AudioRecorderInitHelper.init(this)
        DriverDRNApollo.init()
        BusinessApi.getInstance().messageService = PushConnService(this)
        BusinessApi.getInstance().pushConfig = PushConfig.build {
            setApp(this@DriverApp)
            setPushHost(PUSH_HOST)
            setNeedHandleKickOffError(true)
        }
        // Connect comes last: the message service and the push config must both be set before it
        // is called.
        BusinessApi.getInstance().messageService.connect()
    }

    companion object {
        /** The push server. */
        private const val PUSH_HOST = "push.driver.example:8443"

        /**
         * Because this is lateinit, reading it before onCreate throws.
         */
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getInstance(): DriverApp = instance
    }
}
