/*
 * Bundles the Application and a ToastStyle Int, built through a chainable Builder or the companion
 * build block; the style defaults to KF.
 */
package com.didi.sdk.business.api.toast

import android.app.Application

class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int ) {
    companion object {
        inline fun build(block: ToastConfig.Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        private lateinit var app: Application
        @ToastStyle
        private var toastStyle = ToastStyle.KF

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        /**
         * The style value is stored as given, with no check that it is one of the ToastStyle
         * constants.
         */
        fun toastStyle(@ToastStyle toastStyle: Int): Builder {
            this.toastStyle = toastStyle
            return this
        }

        /**
         * Throws UninitializedPropertyAccessException unless app() was called first.
         */
        fun build(): ToastConfig {
            return ToastConfig(app,toastStyle)
        }
    }
}
