package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelin.driver.app.DriverApp;

/** Named persistent key-value stores: one SharedPreferences file per name. */
public final class KVStorageServiceProvider {
    static final KVStorageServiceProvider INSTANCE = new KVStorageServiceProvider();

    private KVStorageServiceProvider() {
    }

    public Storage getStorage(String name) {
        return new Storage(DriverApp.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static final class Storage {
        private final SharedPreferences prefs;

        Storage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }

        public void putInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }

        public void put(String key, boolean value) {
            putBoolean(key, value);
        }
    }
}
