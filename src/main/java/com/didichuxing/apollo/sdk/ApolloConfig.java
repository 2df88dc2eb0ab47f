/*
 * Wraps one toggle's params object and its group; getParam does all reads and the other getters
 * forward to it.
 */
package com.didichuxing.apollo.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The params (experiment) of one toggle as the config server sent them. Each read converts the
 * value to the type of the caller's default, and gives the default when the key is missing or does
 * not convert.
 */
public class ApolloConfig {

    private final JsonObject params;
    private final String group;

    public ApolloConfig(JsonObject params, String group) {
        // A null params object becomes empty, so every read gives its default; a null group reads
        // as empty.
        this.params = params == null ? new JsonObject() : params;
        this.group = group == null ? "" : group;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        JsonElement e = key == null ? null : params.get(key);
        if (e == null || e.isJsonNull()) {
            return defaultValue;
        }
        if (!e.isJsonPrimitive()) {
            // An object or array read with a String or null default gives its JSON text, e.g.
            // [1,2] for an array param.
            return defaultValue == null || defaultValue instanceof String ? (T) e.toString() : defaultValue;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        try {
            // Strings convert too: "5" read with default 0 gives 5, while "abc" throws and gives
            // the default.
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(p.getAsInt());
            if (defaultValue instanceof Long) return (T) Long.valueOf(p.getAsLong());
            if (defaultValue instanceof Float) return (T) Float.valueOf(p.getAsFloat());
            if (defaultValue instanceof Double) return (T) Double.valueOf(p.getAsDouble());
            // A string other than true, ignoring case, reads as false rather than as the default.
            if (defaultValue instanceof Boolean) return (T) Boolean.valueOf(p.getAsBoolean());
            return (T) p.getAsString();
        } catch (RuntimeException notThatType) {
            return defaultValue;
        }
    }

    public <T> T getValue(String key, T defaultValue) {
        return getParam(key, defaultValue);
    }

    public <T> T get(String key, T defaultValue) {
        return getParam(key, defaultValue);
    }

    public String getStringParam(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    /** The experiment group the server put this client in; empty when none. */
    public String getHitGroup() {
        return group;
    }
}
