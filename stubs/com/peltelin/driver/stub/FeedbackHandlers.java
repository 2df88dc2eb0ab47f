package com.peltelin.driver.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the feedback and drivers'-circle servers, over the store's "feedback" object:
 * "comments" (commentId, eventId, content, greatCount), "config" and "votes" by event id.
 */
final class FeedbackHandlers {
    private FeedbackHandlers() {
    }

    static void install(StubServer server) {
        server.on("/fetchCommentList", call -> {
            String eventId = string(call.json(), "eventId");
            JsonArray listed = new JsonArray();
            for (JsonElement c : comments(call)) {
                if (c.getAsJsonObject().get("eventId").getAsString().equals(eventId)) listed.add(c);
            }
            JsonObject answer = AnalyticsHandlers.ok();
            answer.add("comments", listed);
            return answer;
        });
        server.on("/fetchCommentConfig", call -> {
            JsonObject answer = AnalyticsHandlers.ok();
            JsonObject config = call.table("feedback").getAsJsonObject("config");
            if (config != null) config.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            return answer;
        });
        server.on("/postExpComment", call -> {
            JsonObject request = call.json();
            String content = string(request, "content");
            if (content == null || content.trim().isEmpty()) return AnalyticsHandlers.error("empty comment");
            JsonObject feedback = call.table("feedback");
            int next = feedback.has("nextId") ? feedback.get("nextId").getAsInt() : 1;
            feedback.addProperty("nextId", next + 1);
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", "c" + next);
            comment.addProperty("eventId", string(request, "eventId"));
            comment.addProperty("content", content);
            comment.addProperty("greatCount", 0);
            comments(call).add(comment);
            return entry(comment);
        });
        server.on("/addExpGreat", call -> great(call, 1));
        server.on("/delExpGreat", call -> great(call, -1));
        server.on("/fetchEventVoteDetail", call -> {
            String eventId = string(call.json(), "eventId");
            JsonObject votes = call.table("feedback").getAsJsonObject("votes");
            JsonObject vote = votes == null ? null : votes.getAsJsonObject(eventId);
            JsonObject answer = AnalyticsHandlers.ok();
            answer.addProperty("eventId", eventId);
            answer.addProperty("upCount", vote == null ? 0 : vote.get("upCount").getAsInt());
            answer.addProperty("downCount", vote == null ? 0 : vote.get("downCount").getAsInt());
            return answer;
        });
    }

    /** Adds {@code delta} to a comment's like count, never below 0. */
    private static JsonObject great(StubServer.Call call, int delta) {
        String commentId = string(call.json(), "commentId");
        for (JsonElement c : comments(call)) {
            JsonObject comment = c.getAsJsonObject();
            if (comment.get("commentId").getAsString().equals(commentId)) {
                comment.addProperty("greatCount", Math.max(0, comment.get("greatCount").getAsInt() + delta));
                return entry(comment);
            }
        }
        return AnalyticsHandlers.error("no comment " + commentId);
    }

    private static JsonObject entry(JsonObject comment) {
        JsonObject answer = AnalyticsHandlers.ok();
        answer.add("commentId", comment.get("commentId"));
        answer.add("greatCount", comment.get("greatCount"));
        return answer;
    }

    private static JsonArray comments(StubServer.Call call) {
        JsonObject feedback = call.table("feedback");
        if (!feedback.has("comments")) feedback.add("comments", new JsonArray());
        return feedback.getAsJsonArray("comments");
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
