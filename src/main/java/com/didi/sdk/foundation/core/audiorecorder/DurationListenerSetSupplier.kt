/*
 * Supplies a new, empty concurrent set for AudioRecordDurationListener instances each time it is
 * invoked, so threads can add, remove and iterate without external locking.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetSupplier : () -> Set<AudioRecordDurationListener> {
    override fun invoke(): Set<AudioRecordDurationListener> {
        return createListenerSet()
    }

    private fun createListenerSet(): Set<AudioRecordDurationListener> {
        // The ConcurrentHashMap backing rejects null elements with NullPointerException.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordDurationListener, Boolean>()
        )
    }
}
