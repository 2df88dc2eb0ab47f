/*
 * Returns a newly allocated concurrent set for order-or-state-changed listeners on every call, so
 * each holder keeps its own registrations.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OrderStateListenerSetSupplier : () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
        return createListenerSet()
    }

    private fun createListenerSet(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
        // Add, remove and iteration need no lock. Iteration is weakly consistent and never throws
        // ConcurrentModificationException, and null listeners are rejected with
        // NullPointerException.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener, Boolean>()
        )
    }
}
