package com.peltelin.driver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the analytics server: POST /omega/upload stores the uploaded events (a JSON array)
 * in order; GET /omega/events lists them, only those of {@code event_id} when it is given.
 */
final class AnalyticsHandlers {
    static final String KEY = "analytics_events";

    private AnalyticsHandlers() {
    }

    static void install(StubServer server) {
        server.on("/omega/upload", call -> {
            JsonArray events = events(call.store);
            JsonArray uploaded = JsonParser.parseString(call.body).getAsJsonArray();
            events.addAll(uploaded);
            JsonObject answer = ok();
            answer.addProperty("count", uploaded.size());
            return answer;
        });
        server.on("/omega/events", call -> {
            String eventId = call.query.get("event_id");
            JsonArray listed = new JsonArray();
            for (JsonElement event : events(call.store)) {
                if (eventId == null || eventId.equals(event.getAsJsonObject().get("eventId").getAsString())) listed.add(event);
            }
            JsonObject answer = ok();
            answer.add("events", listed);
            return answer;
        });
    }

    private static JsonArray events(JsonObject store) {
        if (!store.has(KEY)) store.add(KEY, new JsonArray());
        return store.getAsJsonArray(KEY);
    }

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        return answer;
    }

    static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 1);
        answer.addProperty("errmsg", message);
        return answer;
    }
}
