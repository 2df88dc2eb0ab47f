/*
 * Holds only the Callback for getting the connection back: onKickedOff gives one to
 * PushFlavorConfig, where onSuccess leads to a reopen and onError(code) to a stop.
 */
package com.didi.sdk.foundation.push.didi.connection

/** The push connection's state changes. */
interface PushConnStateListener {

    /** The result of an attempt to get the connection back, e.g. after a kick-off. */
    interface Callback {
        fun onSuccess()

        fun onError(code: Int)
    }
}
