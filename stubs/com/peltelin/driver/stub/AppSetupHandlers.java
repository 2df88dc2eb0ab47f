package com.peltelin.driver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the driver API's app set-up calls: the app config ("driver_config" in the store)
 * and the signing of agreements (kept under "agreements.signed").
 */
final class AppSetupHandlers {
    private AppSetupHandlers() {
    }

    static void install(StubServer server) {
        server.on("/dGetConfig/index", call -> {
            JsonObject answer = AnalyticsHandlers.ok();
            answer.add("data", call.store.has("driver_config") ? call.store.get("driver_config") : new JsonObject());
            return answer;
        });
        server.on("/dSignAgreement/index", call -> {
            JsonObject request = call.json();
            JsonElement docId = request.get("doc_id");
            if (docId == null || docId.getAsString().isEmpty()) return AnalyticsHandlers.error("doc_id missing");
            JsonObject agreements = call.table("agreements");
            if (!agreements.has("signed")) agreements.add("signed", new JsonArray());
            JsonObject signed = new JsonObject();
            signed.add("scene", request.get("scene"));
            signed.add("doc_id", docId);
            agreements.getAsJsonArray("signed").add(signed);
            return AnalyticsHandlers.ok();
        });
    }
}
