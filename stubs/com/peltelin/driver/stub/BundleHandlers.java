package com.peltelin.driver.stub;

import com.google.gson.JsonObject;

/**
 * Stand-in for the DRN bundle update server: the store's "drn_bundles" table maps a bundle name to
 * its latest version and content.
 */
final class BundleHandlers {
    private BundleHandlers() {
    }

    static void install(StubServer server) {
        server.on("/drn/bundle/info", call -> {
            String name = call.query.getOrDefault("name", "");
            JsonObject bundle = call.table("drn_bundles").getAsJsonObject(name);
            JsonObject answer = new JsonObject();
            if (bundle == null) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "no bundle " + name);
                return answer;
            }
            answer.addProperty("code", 0);
            String latest = bundle.get("version").getAsString();
            if (!latest.equals(call.query.get("version"))) {
                JsonObject data = new JsonObject();
                data.addProperty("name", name);
                data.addProperty("version", latest);
                answer.add("data", data);
            }
            return answer;
        });
        server.on("/drn/bundle/download", call -> {
            JsonObject bundle = call.table("drn_bundles").getAsJsonObject(call.query.getOrDefault("name", ""));
            if (bundle == null || !bundle.get("version").getAsString().equals(call.query.get("version"))) {
                throw new IllegalArgumentException("no such bundle version");
            }
            return bundle.get("content").getAsString();
        });
    }
}
