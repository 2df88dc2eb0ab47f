/*
 * Static access to the one key-value provider, the same instance that KVStorageServices returns.
 */
package com.didi.sdk.business.api;

/** Hands out the key-value storage. */
public final class KVStorageServiceHolder {
    private KVStorageServiceHolder() {
    }

    public static KVStorageServiceProvider getInstance() {
        return KVStorageServiceProvider.INSTANCE;
    }
}
