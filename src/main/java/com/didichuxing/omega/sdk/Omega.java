/*
 * trackEvent appends to the queue and to the bounded recent list under the QUEUE lock, and starts
 * at most one upload loop on a single daemon thread. The loop sends a snapshot of the whole queue
 * as one JSON array. On success, it drops exactly that many events from the head, so events
 * tracked during the request stay queued. Readers get copies taken under the same lock.
 */
package com.didichuxing.omega.sdk;

import com.didi.sdk.business.api.UrlServiceProvider;
import com.didi.sdk.foundation.net.ServerSetting;
import com.didichuxing.omega.sdk.common.record.Event;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The analytics client: tracked events wait in order in a local queue and are uploaded, oldest
 * first, to the analytics host. Events that fail to upload stay queued and go with the next
 * attempt, which the next tracked event starts.
 */
public final class Omega {
    public static final String UPLOAD_PATH = "/omega/upload";
    private static final int RECENT_MAX = 500;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Without this setting, Gson throws on NaN or infinite attribute values; with it, they are
     * written out.
     */
    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    private static final Deque<Event> QUEUE = new ArrayDeque<>();
    private static final List<Event> RECENT = new ArrayList<>();
    private static final ExecutorService UPLOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "omega-upload");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Both flags are guarded by the QUEUE lock rather than being volatile; every read and write
     * happens inside synchronized (QUEUE).
     */
    private static boolean uploading;
    private static boolean again;

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        synchronized (QUEUE) {
            QUEUE.addLast(event);
            RECENT.add(event);
            if (RECENT.size() > RECENT_MAX) RECENT.remove(0);
            if (uploading) {
                again = true;
                return;
            }
            uploading = true;
        }
        UPLOADER.execute(Omega::upload);
    }

    /** The last tracked events, oldest first, whether uploaded or not. */
    public static List<Event> getRecentEvents() {
        synchronized (QUEUE) {
            return new ArrayList<>(RECENT);
        }
    }

    /** The events still waiting for upload, oldest first. */
    public static List<Event> getPendingEvents() {
        synchronized (QUEUE) {
            return new ArrayList<>(QUEUE);
        }
    }

    /** Uploads the queue; after a failure it tries again only for events tracked meanwhile. */
    private static void upload() {
        while (true) {
            List<Event> batch;
            synchronized (QUEUE) {
                if (QUEUE.isEmpty()) {
                    uploading = false;
                    return;
                }
                batch = new ArrayList<>(QUEUE);
                // again is cleared together with the snapshot, so if it is true later, an event
                // was tracked while this batch was in flight.
                again = false;
            }
            boolean sent = send(batch);
            synchronized (QUEUE) {
                if (sent) {
                    // trackEvent only appends at the tail, so the first batch.size() events are
                    // exactly the ones the snapshot sent.
                    for (int i = 0; i < batch.size(); i++) QUEUE.pollFirst();
                } else if (!again) {
                    uploading = false;
                    return;
                }
            }
        }
    }

    private static boolean send(List<Event> batch) {
        Request request = new Request.Builder()
                .url(UrlServiceProvider.getInstance().getOmegaHost() + UPLOAD_PATH)
                .post(RequestBody.create(JSON, GSON.toJson(batch)))
                .build();
        try (Response response = ServerSetting.client().newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
