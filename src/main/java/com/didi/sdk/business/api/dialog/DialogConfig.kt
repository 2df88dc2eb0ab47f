/*
 * Bundles the Application and an optional Callback, assembled through a Builder whose setters
 * return the Builder for chaining; the companion build runs a configuration block on a new Builder
 * and returns the built config.
 */
package com.didi.sdk.business.api.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(val app: Application, val callback: Callback?) {
    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        private var callback: Callback? = null
        private lateinit var app: Application

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        // Optional params
        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        /**
         * app() must be called before this, or reading the lateinit app throws
         * UninitializedPropertyAccessException; callback stays null if it was never set.
         */
        fun build(): DialogConfig {
            return DialogConfig(app, callback)
        }
    }

    interface Callback {
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
        fun notifyDialogAction(params: Map<String, Any?>)
    }

}
