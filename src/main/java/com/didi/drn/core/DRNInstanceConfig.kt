/*
 * Each config holds one of two load modes, fixed at construction.
 */
package com.didi.drn.core

/**
 * Per-instance engine settings.
 */
class DRNInstanceConfig(val loadMode: DRNInstanceLoadMode) {

    enum class DRNInstanceLoadMode {
        SINGLE_MODULE,
        MULTI_MODULE,
    }
}
