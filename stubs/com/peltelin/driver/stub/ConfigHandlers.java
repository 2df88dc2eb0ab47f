package com.peltelin.driver.stub;

import com.google.gson.JsonObject;

/**
 * Stand-in for the remote-config (toggle) server: the toggles of each namespace, kept in the
 * store under "apollo" (seeded from stubs/seed/config.json), each {@code {allow, group?, params?}}.
 * <ul>
 * <li>{@code GET /toggles?namespace=NS&...} lists the namespace's toggles: {@code {errno:0, toggles:{..}}}.</li>
 * <li>{@code POST /toggles/set {namespace, name, allow, group?, params?}} sets one toggle;
 * {@code {namespace, name, remove:true}} deletes it.</li>
 * </ul>
 */
final class ConfigHandlers {
    private ConfigHandlers() {
    }

    static void install(StubServer server) {
        server.on("/toggles", call -> {
            String namespace = call.query.get("namespace");
            if (namespace == null || namespace.isEmpty()) {
                return error("namespace missing");
            }
            JsonObject namespaces = call.table("apollo");
            JsonObject answer = new JsonObject();
            answer.addProperty("errno", 0);
            answer.add("toggles", namespaces.has(namespace) ? namespaces.get(namespace).deepCopy() : new JsonObject());
            return answer;
        });
        server.on("/toggles/set", call -> {
            JsonObject in = call.json();
            if (!in.has("namespace") || !in.has("name")) {
                return error("namespace and name are needed");
            }
            JsonObject namespaces = call.table("apollo");
            String namespace = in.get("namespace").getAsString();
            if (!namespaces.has(namespace)) {
                namespaces.add(namespace, new JsonObject());
            }
            JsonObject toggles = namespaces.getAsJsonObject(namespace);
            String name = in.get("name").getAsString();
            if (in.has("remove") && in.get("remove").getAsBoolean()) {
                toggles.remove(name);
            } else {
                JsonObject toggle = new JsonObject();
                toggle.addProperty("allow", in.has("allow") && in.get("allow").getAsBoolean());
                if (in.has("group")) toggle.add("group", in.get("group"));
                if (in.has("params")) toggle.add("params", in.get("params"));
                toggles.add(name, toggle);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("errno", 0);
            return answer;
        });
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 400);
        answer.addProperty("errmsg", message);
        return answer;
    }
}
