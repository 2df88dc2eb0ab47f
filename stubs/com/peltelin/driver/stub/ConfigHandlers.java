package com.peltelin.driver.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Stand-in for the remote-config (toggle) server: the toggles of each namespace, kept in the
 * store under "apollo" (seeded from stubs/seed/config.json), each {@code {allow, group?, params?, pids?}}.
 * <ul>
 * <li>{@code GET /toggles?namespace=NS&pid=..&...} lists the namespace's toggles: {@code {errno:0, toggles:{..}}};
 * a toggle that names its drivers ({@code pids}) is on only for them.</li>
 * <li>{@code POST /toggles/set {namespace, name, allow, group?, params?, pids?}} sets one toggle;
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
            JsonObject toggles = namespaces.has(namespace) ? namespaces.getAsJsonObject(namespace).deepCopy() : new JsonObject();
            JsonPrimitive pid = new JsonPrimitive(call.query.getOrDefault("pid", ""));
            for (Map.Entry<String, JsonElement> e : toggles.entrySet()) {
                JsonObject toggle = e.getValue().getAsJsonObject();
                if (toggle.has("pids") && !toggle.remove("pids").getAsJsonArray().contains(pid)) toggle.addProperty("allow", false);
            }
            answer.add("toggles", toggles);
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
                if (in.has("pids")) toggle.add("pids", in.get("pids"));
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
