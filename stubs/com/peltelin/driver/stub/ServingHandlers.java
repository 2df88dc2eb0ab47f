package com.peltelin.driver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Stand-in for the driver API's serving calls, over the store's "serving" object: "orders" (serving
 * orders by oid), "route_plans" (route stops by travel id), "scene_cards" and "recommend_cards"
 * (by oid).
 */
final class ServingHandlers {
    private ServingHandlers() {
    }

    static void install(StubServer server) {
        server.on("/dGetServingOrders", call -> {
            JsonArray orders = new JsonArray();
            for (Map.Entry<String, JsonElement> e : table(call, "orders").entrySet()) orders.add(e.getValue());
            JsonObject data = new JsonObject();
            data.add("orders", orders);
            return ok(data);
        });
        server.on("/dQueryRoutePlanning", call -> {
            String travelId = param(call, "travel_id");
            JsonElement stops = table(call, "route_plans").get(travelId);
            if (stops == null) return error(404, "no route plan for travel " + travelId);
            JsonObject data = new JsonObject();
            data.add("route_plan_datas", stops);
            return ok(data);
        });
        server.on("/dGetSceneCard", call -> {
            JsonElement card = table(call, "scene_cards").get(param(call, "oid"));
            if (card == null) return error(404, "no scene card");
            JsonObject data = new JsonObject();
            data.add("right_card", card);
            return ok(data);
        });
        server.on("/dRecommendCard", call -> {
            JsonObject request = call.json();
            JsonElement card = table(call, "recommend_cards").get(param(call, "oid"));
            if (card == null) return error(404, "no recommended passenger");
            JsonObject position = new JsonObject();
            position.add("lat", request.get("lat"));
            position.add("lng", request.get("lng"));
            table(call, "driver_positions").add(param(call, "oid"), position);
            return ok(card);
        });
    }

    private static JsonObject table(StubServer.Call call, String name) {
        JsonObject serving = call.table("serving");
        if (!serving.has(name)) serving.add(name, new JsonObject());
        return serving.getAsJsonObject(name);
    }

    private static String param(StubServer.Call call, String key) {
        JsonElement value = call.json().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = error(0, "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int errno, String errmsg) {
        JsonObject answer = new JsonObject();
        answer.add("errno", new JsonPrimitive(errno));
        answer.addProperty("errmsg", errmsg);
        return answer;
    }
}
