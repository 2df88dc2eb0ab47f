/*
 * Sets Prism's package name and omega host before calling Prism.init, so both values are in place
 * when init runs.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application
import com.didi.sdk.business.api.UrlServiceProvider
import com.xiaojuchefu.prism.tool.Prism

object PrismInitHelper {
    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.packageName)
        Prism.setOmegaHost(UrlServiceProvider.getInstance().omegaHost)
        Prism.init(app)
    }
}
