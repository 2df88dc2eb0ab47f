/*
 * Produces a fresh concurrent set of travel-serving-state-changed listeners on every call. Each
 * invocation allocates its own map, so clearing or filling one set never affects sets returned
 * earlier.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TravelStateListenerSetSupplier : () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
        return createListenerSet()
    }

    private fun createListenerSet(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
        // Duplicate registrations collapse to one entry, and a null listener makes add throw
        // NullPointerException. Iteration tolerates concurrent modification without throwing.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener, Boolean>()
        )
    }
}
