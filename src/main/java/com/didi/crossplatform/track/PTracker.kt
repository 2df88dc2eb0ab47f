/*
 * Sends an analytics start or end event for each engine step, each with a fresh attribute map. The
 * map holds the engine's five fields and the step name first, then the caller's extras. For the
 * end event it also holds success, error_msg and error_code.
 */
package com.didi.crossplatform.track

import com.didi.crossplatform.track.model.EngineInfo
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.init.OmegaSDK

/** Reports the start and end of cross-platform engine steps, with the engine's info, to analytics. */
class PTracker(private val engineInfo: EngineInfo) {

    fun trackEngineStart(indicator: EngineItem.CommonIndicator, extras: Map<String, Any?>) {
        OmegaSDK.trackEvent(EVENT_START, attrs(indicator, extras))
    }

    fun trackEngineEnd(
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String,
        errorCode: Int,
        extras: Map<String, Any?>
    ) {
        val attrs = attrs(indicator, extras)
        // These three keys are set after the extras, so they override extras with the same names;
        // success goes as 1 or 0, not as a boolean.
        attrs["success"] = if (success) 1 else 0
        attrs["error_msg"] = errorMsg
        attrs["error_code"] = errorCode
        OmegaSDK.trackEvent(EVENT_END, attrs)
    }

    /**
     * A fresh map is made on each call and putAll runs last, so an extras key such as
     * "module_name" replaces the engine's value.
     */
    private fun attrs(indicator: EngineItem.CommonIndicator, extras: Map<String, Any?>): HashMap<String, Any?> =
        hashMapOf<String, Any?>(
            "engine_type" to engineInfo.engineType,
            "engine_version" to engineInfo.engineVersion,
            "module_name" to engineInfo.moduleName,
            "module_version" to engineInfo.moduleVersion,
            "resource" to engineInfo.resource,
            "indicator" to indicator.name
        ).apply { putAll(extras) }

    companion object {
        const val EVENT_START = "tech_engine_start"
        const val EVENT_END = "tech_engine_end"
    }
}
