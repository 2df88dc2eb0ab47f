/*
 * Returns the static KVStorageServiceProvider.INSTANCE field on every call, with no instance of
 * its own.
 */
package com.didi.sdk.business.api;

/** Hands out the key-value storage. */
public final class StorageHub {
    private StorageHub() {
    }

    public static KVStorageServiceProvider getInstance() {
        return KVStorageServiceProvider.INSTANCE;
    }
}
