package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper

/** The app's Application: sets the parts going in [onCreate]. */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        BusinessContext.getInstance().init(this)
        ConfigInitHelper.init(this)
        ToastInitHelper.init(this)
        PrismInitHelper.init(this)
        UpgradeInitHelper.init(this)
        ApolloInitHelper.init(this)
        DriverDRNApollo.init()
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getInstance(): DriverApp = instance
    }
}
