/*
 * Implements the ITrace bridge by reading feature toggles and experiment parameters from ApolloSdk
 * and sending events through OmegaSDK. Each lookup falls back to the caller's default when the
 * toggle is missing or not allowed.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.apollo.sdk.Toggle
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

class DRNTraceImpl : ITrace {

    override fun getApolloExperimentIntValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: Int
    ): Int {
        var result = defaultExperimentValue
        // The default comes back unchanged unless the toggle exists and is allowed, and the
        // parameter itself is read with the same default.
        val toggle: Toggle? = ApolloSdk.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            result = toggle.experiment.getParam(paramKey, defaultExperimentValue)
        }
        return result
    }

    override fun getApolloExperimentStringValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: String
    ): String {
        var result = defaultExperimentValue
        val toggle: Toggle? = ApolloSdk.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            result = toggle.experiment.getParam(paramKey, defaultExperimentValue)
        }
        return result
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        // The toggle is declared non-null here, so unlike the other lookups there is no null
        // check.
        val toggle: Toggle = ApolloSdk.getToggle(key, defaultStatus)
        return toggle.allow()
    }

    override fun hitGroup(toggleKey: String): String {
        val toggle: Toggle? = ApolloSdk.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            if (toggle.experiment != null) {
                return toggle.experiment.hitGroup
            }
        }
        // An empty string means no group: the toggle is missing, not allowed, or has no
        // experiment.
        return ""
    }

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }
}
