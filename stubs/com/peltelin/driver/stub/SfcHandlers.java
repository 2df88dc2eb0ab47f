package com.peltelin.driver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Stand-in server routes of the SFC home (home state, agreement signing, matched orders, invites) and the safety device reports. */
final class SfcHandlers {
    private SfcHandlers() {
    }

    static void install(StubServer server) {
        server.on("/sfc/home/index", SfcHandlers::homeIndex);
        server.on("/sfc/agreement/sign", SfcHandlers::sign);
        server.on("/sfc/home/act", call -> ok(list(call.store.getAsJsonArray("sfc_acts"))));
        server.on("/sfc/order/match_list", SfcHandlers::matchList);
        server.on("/sfc/order/check", call -> openCard(call, call.json()) == null ? fail(1, "order is gone") : ok(null));
        server.on("/sfc/order/invite", SfcHandlers::invite);
        server.on("/safety/collect/device/report", SfcHandlers::deviceReport);
    }

    private static Object homeIndex(StubServer.Call call) {
        JsonObject home = call.table("sfc_home");
        JsonObject data = new JsonObject();
        if (!home.get("signed").getAsBoolean()) data.add("sign_agreement_info", home.get("agreement"));
        JsonElement text = home.get("unavailable_text");
        if (text != null && !text.isJsonNull()) {
            JsonObject detail = new JsonObject();
            detail.add("text", text);
            JsonObject unavailable = new JsonObject();
            unavailable.add("detail", detail);
            data.add("unavailable_info", unavailable);
        }
        return ok(data);
    }

    private static Object sign(StubServer.Call call) {
        JsonObject home = call.table("sfc_home");
        JsonObject agreement = home.getAsJsonObject("agreement");
        JsonObject body = call.json();
        if (!same(agreement.get("sign_id"), body.get("sign_id")) || !same(agreement.get("sign_type"), body.get("sign_type"))) {
            return fail(1, "unknown agreement");
        }
        home.addProperty("signed", true);
        return ok(null);
    }

    private static Object matchList(StubServer.Call call) {
        JsonObject orders = call.table("sfc_orders");
        JsonObject request = call.json();
        JsonElement area = request.get("area_id");
        JsonElement county = request.get("county_id");
        JsonArray cards = new JsonArray();
        for (JsonElement e : orders.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.has("invited")) continue;
            if (area != null && !same(area, card.get("area_id"))) continue;
            if (county != null && !same(county, card.get("county_id"))) continue;
            cards.add(card);
        }
        JsonObject data = new JsonObject();
        data.add("cards", cards);
        data.add("areas", orders.get("areas"));
        data.add("counties", orders.get("counties"));
        data.add("rules", orders.get("rules"));
        return ok(data);
    }

    private static Object invite(StubServer.Call call) {
        JsonObject card = openCard(call, call.json());
        if (card == null) return fail(1, "order is gone");
        String travelId = "t-" + card.get("oid").getAsString();
        card.addProperty("invited", travelId);
        JsonObject travel = new JsonObject();
        travel.add("oid", card.get("oid"));
        call.table("sfc_travels").add(travelId, travel);
        JsonObject data = new JsonObject();
        data.addProperty("travel_id", travelId);
        return ok(data);
    }

    /** The card of the request's oid, while no one has invited its passenger. */
    private static JsonObject openCard(StubServer.Call call, JsonObject request) {
        JsonElement oid = request.get("oid");
        for (JsonElement e : call.table("sfc_orders").getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (same(card.get("oid"), oid) && !card.has("invited")) return card;
        }
        return null;
    }

    /** Form values come as strings: compare as text. */
    private static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && !a.isJsonNull() && !b.isJsonNull() && a.getAsString().equals(b.getAsString());
    }

    private static Object deviceReport(StubServer.Call call) {
        JsonElement param = call.json().get("param");
        if (param == null || !param.isJsonPrimitive()) return fail(1, "no param");
        String json = new String(Base64.getDecoder().decode(param.getAsString()), StandardCharsets.UTF_8);
        call.store.getAsJsonArray("safety_reports").add(JsonParser.parseString(json));
        return ok(null);
    }

    private static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        return data;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = fail(0, "ok");
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int errno, String errmsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", errno);
        answer.addProperty("errmsg", errmsg);
        return answer;
    }
}
