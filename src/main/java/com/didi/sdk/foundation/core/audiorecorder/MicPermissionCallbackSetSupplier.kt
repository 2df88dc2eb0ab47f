/*
 * Creates a separate concurrent set of MicPermissionCheckCallback instances per call, so callbacks
 * can be registered and notified from different threads without a lock.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetSupplier: () -> Set<MicPermissionCheckCallback> {
    override fun invoke(): Set<MicPermissionCheckCallback> {
        return createListenerSet()
    }

    private fun createListenerSet(): Set<MicPermissionCheckCallback> {
        // Iterating while callbacks change never throws ConcurrentModificationException, but it
        // may miss those changes.
        return Collections.newSetFromMap(
            ConcurrentHashMap<MicPermissionCheckCallback, Boolean>()
        )
    }
}
