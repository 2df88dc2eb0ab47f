/*
 * Supplies a new concurrent set of AudioRecordUploadListener instances each time it is invoked,
 * with a distinct instance per call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetSupplier : () -> Set<AudioRecordUploadListener> {
    override fun invoke(): Set<AudioRecordUploadListener> {
        return createListenerSet()
    }

    private fun createListenerSet(): Set<AudioRecordUploadListener> {
        // Concurrent add, remove and iteration need no external lock, and iteration does not throw
        // when the set changes underneath it.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordUploadListener, Boolean>()
        )
    }
}
