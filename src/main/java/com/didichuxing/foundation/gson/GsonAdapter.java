/*
 * Every caller gets the same Gson, built once with default settings when the class loads.
 */
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

/** Gives the Gson the foundation layer serializes with. */
public class GsonAdapter {
    private static final Gson GSON = new Gson();

    public Gson getGson() {
        return GSON;
    }
}
