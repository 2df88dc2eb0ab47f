/*
 * Holds string constants for push link-state actions and for toggle keys, grouped in companion
 * objects of the outer class and of a nested class.
 */
package com.didi.sdk.foundation.push

/**
 * 推送相关常量
 */
class PushConstants {

    companion object {
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }

    /**
     * 推送开关
     */
    class ApolloToggles {
        companion object {
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
        }
    }

}
