package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.BusinessContext

/** The app's Application: sets the parts going in [onCreate]. */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        BusinessContext.getInstance().init(this)
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getInstance(): DriverApp = instance
    }
}
