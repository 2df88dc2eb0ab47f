/*
 * Builds trackers and extra-parameter maps for reporting offline package events. track wraps an
 * EngineInfo with a fixed engine type and version in a PTracker. getExtraMap and the engine
 * start/end helpers add the current xenv from PkgDownloadCore.getInstance() before the tracker
 * reports.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.EngineInfo
import com.didi.crossplatform.track.PTracker
import com.didichuxing.pkg.download.core.PkgDownloadCore

object TrackReporter {

    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {

        val indicator =
            EngineInfo().apply {
                engineType ="Offline"
                engineVersion = "1.9.4"
            }

        // A null or empty value leaves the EngineInfo field unset, so callers pass only the fields
        // they have.
        if (!TextUtils.isEmpty(moduleName)) {
            indicator.moduleName = moduleName
        }

        if (!TextUtils.isEmpty(moduleVersion)) {
            indicator.moduleVersion = moduleVersion
        }

        if (!TextUtils.isEmpty(resource)) {
            indicator.resource = resource
        }

        return PTracker(indicator)
    }

    internal fun getExtraMap(pkgType: String?): java.util.HashMap<String, Any> {
        val extraMap = java.util.HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // TextUtils.isEmpty is true for null, so the !! is reached only with a non-empty
            // value.
            extraMap["o_pkgtype"] = pkgType!!
        }
        extraMap["o_xenv"] = PkgDownloadCore.getInstance().getXenv()
        return extraMap
    }

    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = PkgDownloadCore.getInstance().getXenv()
        track.trackEngineStart(indicator, extraMap)
    }

    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = PkgDownloadCore.getInstance().getXenv()
        // errorMsg and errorCode default to "" and 0 when a caller leaves them out.
        track.trackEngineEnd(indicator, success, errorMsg, errorCode, extraMap)
    }
}
