/*
 * Static access to the one key-value provider, the same instance that KVStorageServiceHolder
 * returns.
 */
package com.didi.sdk.business.api;

/** Hands out the key-value storage. */
public final class KVStorageServices {
    private KVStorageServices() {
    }

    public static KVStorageServiceProvider getProvider() {
        return KVStorageServiceProvider.INSTANCE;
    }
}
