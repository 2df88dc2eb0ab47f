/*
 * Only an outer holder for CommonIndicator, whose name PTracker sends as "indicator".
 */
package com.didi.crossplatform.track.model

class EngineItem {
    /** A named step of an engine run (e.g. a load or a render) whose start and end are tracked. */
    class CommonIndicator(val name: String)
}
