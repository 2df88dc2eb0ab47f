/*
 * Holds push settings that cannot be reassigned, built either directly or through Builder. The
 * companion build function runs a configuration block on a new Builder and returns the built
 * config. Callback can supply notification titles and extra upload parameters, and either may be
 * null.
 */
package com.didi.sdk.business.api.message

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {

    class Builder {
        /**
         * setApp must run before build, or reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * Values used when a setter is never called: empty host, kick-off handling off, no
         * callback.
         */
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null


        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setPushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun setNeedHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): PushConfig {
            return PushConfig(app, pushHost, needHandleKickOffError, callback)
        }
    }

    interface Callback {

        fun getNotificationConfigProvider(): NotificationConfigProvider?

        /**
         * 额外的推送上传参数
         */
        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        fun getPushConnectingTitle(): String

        fun getPushConnectedTitle(): String

        fun getPushDisconnectedTitle(): String
    }

    companion object {
        /**
         * For example, PushConfig.build { setApp(app); setPushHost(host) } gives
         * needHandleKickOffError false and callback null.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            return Builder().apply(block).build()
        }
    }
}
