/*
 * Five nullable strings, null until set; PTracker copies all five into every event it sends.
 */
package com.didi.crossplatform.track.model

/** The cross-platform engine that a [com.didi.crossplatform.track.PTracker] reports for. */
class EngineInfo {
    var engineType: String? = null
    var engineVersion: String? = null
    var moduleName: String? = null
    var moduleVersion: String? = null
    var resource: String? = null
}
