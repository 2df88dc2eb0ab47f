/*
 * Hands out Storage views, one per name, each backed by the running app's private
 * SharedPreferences file of that name.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** Named persistent key-value stores: one SharedPreferences file per name. */
public final class KVStorageServiceProvider {
    /**
     * Package-private so the holder classes can return it.
     */
    static final KVStorageServiceProvider INSTANCE = new KVStorageServiceProvider();

    private KVStorageServiceProvider() {
    }

    public Storage getStorage(String name) {
        // A new Storage on each call; two with the same name share one file and its data.
        return new Storage(name);
    }

    /** One named store; each call goes to the running app's preferences file of that name. */
    public static final class Storage {
        private final String name;

        Storage(String name) {
            this.name = name;
        }

        private SharedPreferences prefs() {
            // Looked up on each call, so Storage needs BusinessContext.init only when used, not
            // when created.
            return BusinessContext.getInstance().appContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            // Reading a key that was stored under another type throws ClassCastException, as
            // SharedPreferences does.
            return prefs().getBoolean(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            return prefs().getInt(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            // apply writes to disk in the background, but reads in this process see the new value
            // at once.
            prefs().edit().putBoolean(key, value).apply();
        }

        public void putInt(String key, int value) {
            prefs().edit().putInt(key, value).apply();
        }

        /**
         * Same as putBoolean.
         */
        public void put(String key, boolean value) {
            putBoolean(key, value);
        }
    }
}
