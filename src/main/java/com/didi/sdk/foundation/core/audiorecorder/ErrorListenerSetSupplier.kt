/*
 * Builds a separate empty set of error listeners on every invocation, so no two callers ever share
 * one instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetSupplier : () -> Set<AudioRecordErrorListener> {
    override fun invoke(): Set<AudioRecordErrorListener> {
        return createListenerSet()
    }

    private fun createListenerSet(): Set<AudioRecordErrorListener> {
        // A repeated add keeps a single entry, judged by the listener's equals and hashCode.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }
}
