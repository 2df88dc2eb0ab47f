/*
 * Initializes the pay service with an anonymous config whose getters supply the app id, a channel
 * id, a fixed platform type of 2 and the pay host. The getters for the channel id and the host
 * query their providers every time they are called.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import com.didi.sdk.business.api.AppServiceProvider
import com.didi.sdk.business.api.PayService
import com.didi.sdk.business.api.PayServiceProvider
import com.didi.sdk.business.api.UrlServiceProvider
import com.peltelin.driver.app.AppInfo

object PayInitHelper {
    @JvmStatic
    fun init(app: Application) {
        PayServiceProvider.getInstance()
            .init(object : PayService.Config() {
                override fun getAppId(): String {
                    return AppInfo.getAppId()
                }

                override fun getChannelId(): String {
                    // The product id sits between fixed parts, so a product id of 7 gives
                    // "101-7-001".
                    return "101-${AppServiceProvider.getInstance().productId}-001"
                }

                override fun getPlatformType(): Int {
                    return 2
                }

                override fun getHost(): String {
                    return UrlServiceProvider.getInstance().payHost
                }
            })
    }
}
