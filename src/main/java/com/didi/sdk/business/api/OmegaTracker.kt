/*
 * Forwards analytics events to the SDK's trackEvent through one shared instance, and both
 * overloads end in the same call.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.init.OmegaSDK

/** The app's analytics facade over [OmegaSDK]. */
class OmegaTracker private constructor() {

    fun trackEvent(eventId: String) {
        trackEvent(eventId, null)
    }

    fun trackEvent(eventId: String, params: Map<String, Any?>?) {
        // A new HashMap copies the entries, so the SDK gets a HashMap even from a read-only map,
        // and later edits to the caller's map don't reach it; null params stay null.
        OmegaSDK.trackEvent(eventId, params?.let { HashMap<String, Any?>(it) })
    }

    companion object {
        private val INSTANCE = OmegaTracker()

        @JvmStatic
        fun getInstance(): OmegaTracker = INSTANCE
    }
}
