package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.business.api.toast.ToastConfig
import com.didi.sdk.business.api.toast.ToastStyle

object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        // Each call builds a fresh config holding the application; the toast style is fixed at KF.
        ToastServiceProvider.getInstance().init(
            ToastConfig.Builder()
                .app(app)
                .toastStyle(ToastStyle.KF)
                .build()
        )
    }
}
