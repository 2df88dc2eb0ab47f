package com.peltelin.driver.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the passport server's push-ticket call, {@code POST /passport/login/v5/pushTicket}
 * with {@code q = {"appid", "ticket"}}, over the store's "push_ticket" (seeded from
 * stubs/seed/push.json). A ticket of "tickets" (ticket to app id) that names the same app is bound
 * to the push connection again and counted under "bound"; another ticket gets errno 40001. While
 * "outages" is above 0, each call fails with errno 50000 (internal error) and counts one down.
 */
final class PushHandlers {
    private static final int ERRNO_BAD_TICKET = 40001;
    private static final int ERRNO_INTERNAL = 50000;

    private PushHandlers() {
    }

    static void install(StubServer server) {
        server.on("/passport/login/v5/pushTicket", call -> {
            JsonObject push = call.table("push_ticket");
            int outages = push.has("outages") ? push.get("outages").getAsInt() : 0;
            if (outages > 0) {
                push.addProperty("outages", outages - 1);
                return answer(ERRNO_INTERNAL, "internal error");
            }
            JsonObject q = JsonParser.parseString(call.json().get("q").getAsString()).getAsJsonObject();
            String ticket = q.has("ticket") ? q.get("ticket").getAsString() : "";
            JsonObject tickets = push.has("tickets") ? push.getAsJsonObject("tickets") : new JsonObject();
            if (!tickets.has(ticket) || !q.has("appid") || !tickets.get(ticket).equals(q.get("appid"))) {
                return answer(ERRNO_BAD_TICKET, "invalid ticket");
            }
            if (!push.has("bound")) push.add("bound", new JsonObject());
            JsonObject bound = push.getAsJsonObject("bound");
            bound.addProperty(ticket, bound.has(ticket) ? bound.get(ticket).getAsInt() + 1 : 1);
            return answer(0, "ok");
        });
    }

    private static JsonObject answer(int errno, String errmsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", errno);
        answer.addProperty("errmsg", errmsg);
        return answer;
    }
}
