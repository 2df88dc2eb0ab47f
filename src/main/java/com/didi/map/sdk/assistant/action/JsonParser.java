/*
 * Turns a JSON string into an instance of the given class, using a new default Gson on each call.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonParser {

    public static <T> T fromJson2(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }
}
