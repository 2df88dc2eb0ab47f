/*
 * Gives each caller its own empty concurrent set of TtsListener instances, created anew on every
 * invocation rather than shared.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TtsListenerSetSupplier : () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
        return createListenerSet()
    }

    private fun createListenerSet(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
        // The map's keys form the set and its Boolean values only mark presence, so duplicate adds
        // return false and nulls are rejected.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener,
                    Boolean>()
        )
    }
}
