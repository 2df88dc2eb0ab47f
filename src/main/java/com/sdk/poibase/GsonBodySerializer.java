/*
 * Serializes an object into a byte stream by turning it into a Gson JSON tree and joining the JSON
 * text of each top-level property value, with no keys or separators.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.io.Serializer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class GsonBodySerializer extends Serializer<Object> {

    @Override
    public InputStream serialize(Object paramObject) throws IOException {
        final StringBuilder builder = new StringBuilder();
        final GsonAdapter gsonAdapter = new GsonAdapter();
        final Gson gson = gsonAdapter.getGson();
        final JsonElement el = gson.toJsonTree(paramObject);
        // getAsJsonObject throws if the object does not serialize to a JSON object, such as a
        // string, number or array.
        final Set<Map.Entry<String, JsonElement>> entrys = el.getAsJsonObject().entrySet();

        for (Map.Entry<String, JsonElement> entry : entrys) {
            // Values keep their JSON form, so {"a":"x","b":1} yields "x"1, with quotes kept around
            // strings.
            builder.append(entry.getValue().toString());
        }

        final String json = builder.toString();
        // getBytes uses the platform default charset.
        return new ByteArrayInputStream(json.getBytes());
    }
}
