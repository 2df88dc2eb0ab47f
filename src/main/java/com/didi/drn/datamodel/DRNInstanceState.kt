/*
 * Two states: UNKNOWN has ordinal 0 and PRELOAD has ordinal 1.
 */
package com.didi.drn.datamodel

enum class DRNInstanceState {
    UNKNOWN,
    PRELOAD,
}
