package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.peltelin.driver.app.third.apollo.ApolloInitHelper

/** The app's Application: sets the parts going in [onCreate]. */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ApolloInitHelper.init(this)
        DriverDRNApollo.init()
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getInstance(): DriverApp = instance
    }
}
