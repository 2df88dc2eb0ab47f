/*
 * Supplies a new concurrent set of AudioRecordStateListener instances per invocation, one per
 * caller.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object StateListenerSetSupplier : () -> Set<AudioRecordStateListener> {
    override fun invoke(): Set<AudioRecordStateListener> {
        return createListenerSet()
    }

    private fun createListenerSet(): Set<AudioRecordStateListener> {
        // Backing by ConcurrentHashMap lets listeners be added or removed while another thread
        // iterates.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }
}
