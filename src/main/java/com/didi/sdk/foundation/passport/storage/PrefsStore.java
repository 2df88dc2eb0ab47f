/*
 * Base class for stores backed by one named private SharedPreferences file. Subclasses supply the
 * file name, the typed getters read straight from it, and clear empties it. DriverInfo and
 * ImConfig build their singletons on it.
 */
package com.didi.sdk.foundation.passport.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 通用持久化数据保存到该对象
 */
public abstract class PrefsStore {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        // 获取SharedPreferences对象
        String prefsName = getPrefsName();
        // A null or empty name falls back to the subclass's simple class name. getPrefsName runs
        // inside this constructor, before subclass fields are set, so it must not depend on them.
        prefs = context.getSharedPreferences(StringUtils.isEmpty(prefsName) ? this.getClass().getSimpleName() : prefsName, Context.MODE_PRIVATE);
        // One editor is created here and reused by every later write.
        editor = prefs.edit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long deValue) {
        return prefs.getLong(key, deValue);
    }

    /**
     * ************************************ The followings are mutation method ******************************************
     */
    public void clear() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads right after clear already see an empty store.
        editor.clear().apply();
    }

    /**
     * ************************************ The followed is abstract method ****************************************
     */
    protected abstract String getPrefsName();
}
