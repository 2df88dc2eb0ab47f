/*
 * Holds the namespace's toggles as raw JSON objects by name and fills them from an asynchronous
 * HTTP fetch. init stores the config and starts the first fetch. refresh builds the request URL
 * from the config and the provider's params, numbers the request and enqueues it. The response
 * callback hands the "toggles" object to apply, which drops answers older than the last applied
 * one, diffs held against fetched under the lock, and then tells each changed toggle's listeners
 * outside the lock. Readers turn the held JSON into a fresh ApolloToggle on each call.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.ServerSetting;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one toggle store: fetches the namespace's toggles from the config server at the configured
 * base URL (GET {@code <baseUrl>toggles?namespace=..&<params>}), keeps them, and tells each toggle's
 * listeners when a fetch changes it. A toggle the server does not hold is off, or the caller's
 * default, with empty params.
 */
public final class ApolloManager implements ToggleService {

    /** Told of a toggle's new state each time a fetch changes it. */
    public interface ToggleListener {
        /**
         * Called from apply on the thread that delivers the fetch response, after the new state is
         * already stored and outside the manager's lock.
         */
        void onToggleChanged(ApolloToggle toggle);
    }

    private static final String TAG = "ApolloManager";
    private static final ApolloManager INSTANCE = new ApolloManager();

    /**
     * A name is absent when the last applied fetch did not hold it as a JSON object. The
     * concurrent map lets getToggle read without the lock while apply writes under it.
     */
    private final Map<String, JsonObject> toggles = new ConcurrentHashMap<>();
    /**
     * The lists are copy-on-write, so apply can walk one while another thread adds to it. Nothing
     * here removes a listener, so each stays for the manager's life.
     */
    private final Map<String, List<ToggleListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Volatile so that refresh on any thread sees the config stored by init.
     */
    private volatile ApolloConfig config;
    private int requested;
    /**
     * Guarded by this together with requested. Example: fetches 1 and 2 start, 2 answers first and
     * sets applied to 2, then 1 answers and is dropped because 1 < 2.
     */
    private int applied;

    private ApolloManager() {
    }

    public static ApolloManager getInstance() {
        return INSTANCE;
    }

    /**
     * A later call replaces the config, so every refresh after it uses the new base URL, namespace
     * and provider.
     */
    public void init(ApolloConfig config) {
        this.config = config;
        refresh();
    }

    /** Fetches the toggles again, with the params the provider gives now. Does nothing before init. */
    public void refresh() {
        // The volatile field is read once, so one request never mixes two configs.
        ApolloConfig c = config;
        if (c == null) {
            return;
        }
        HttpUrl.Builder url = HttpUrl.get(c.baseUrl).newBuilder().addPathSegment("toggles")
                .addQueryParameter("namespace", c.namespace);
        // The provider is asked on every refresh, so params that changed since init are sent with
        // the next fetch.
        Map<String, ?> params = c.paramsProvider == null ? null : c.paramsProvider.getParams();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // String.valueOf turns each value to text; a null value is sent as "null".
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        final int seq;
        // Numbering under the lock gives concurrent refreshes distinct, rising numbers; seq is
        // captured by the callback below.
        synchronized (this) {
            seq = ++requested;
        }
        // enqueue runs the call on the client's dispatcher, so refresh returns before any answer
        // arrives.
        ServerSetting.client().newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.getInstance().info(TAG, "fetch failed, keeping the toggles: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read before the status check so that a refused answer can be
                // logged.
                String body = response.body().string();
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    // An answer counts only with an HTTP success code and errno 0. A missing errno
                    // throws in get(...).getAsInt(), and that lands in the catch below.
                    if (!response.isSuccessful() || json.get("errno").getAsInt() != 0) {
                        Logger.getInstance().info(TAG, "fetch refused, keeping the toggles: " + body);
                        return;
                    }
                    apply(seq, json.getAsJsonObject("toggles"));
                } catch (RuntimeException e) {
                    Logger.getInstance().info(TAG, "bad answer, keeping the toggles: " + e);
                }
            }
        });
    }

    /**
     * Walks the union of held and fetched names. A name that is missing from the fetch, or is not
     * an object there, is removed; equal JSON is skipped. Example: held {a:{allow:true}} and
     * fetched {a:{allow:true}, b:{allow:false}} give only b as changed.
     */
    private void apply(int seq, JsonObject fetched) {
        List<String> changed = new ArrayList<>();
        synchronized (this) {
            if (seq < applied) {
                return; // an older fetch that answered late
            }
            applied = seq;
            // A copy of the key set, so removing from toggles inside the loop does not disturb the
            // walk.
            Set<String> names = new HashSet<>(toggles.keySet());
            names.addAll(fetched.keySet());
            for (String name : names) {
                JsonElement now = fetched.get(name);
                JsonObject toggle = now != null && now.isJsonObject() ? now.getAsJsonObject() : null;
                // Gson's JsonObject equality compares content, so a fetch that repeats a toggle's
                // JSON raises no event.
                if (Objects.equals(toggle, toggles.get(name))) {
                    continue;
                }
                if (toggle == null) {
                    toggles.remove(name);
                } else {
                    toggles.put(name, toggle);
                }
                changed.add(name);
            }
        }
        // Listeners run after the lock is released, so a slow listener does not hold up another
        // apply.
        for (String name : changed) {
            List<ToggleListener> list = listeners.get(name);
            if (list == null) {
                continue;
            }
            // Read again from the map and shared by all of this name's listeners; if a newer apply
            // ran meanwhile, they see its state.
            ApolloToggle toggle = getToggle(name);
            for (ToggleListener listener : list) {
                listener.onToggleChanged(toggle);
            }
        }
    }

    public ApolloToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /**
     * defaultValue applies only when the name is not held; a held toggle without "allow" is off.
     * Example: {"allow":true,"group":"B"} gives on, group "B" and null params.
     */
    public ApolloToggle getToggle(String name, boolean defaultValue) {
        // A null name goes straight to the default, because ConcurrentHashMap rejects null keys.
        JsonObject toggle = name == null ? null : toggles.get(name);
        if (toggle == null) {
            return new ApolloToggle(defaultValue, new com.didichuxing.apollo.sdk.ApolloConfig(null, null));
        }
        JsonElement allow = toggle.get("allow");
        JsonElement params = toggle.get("params");
        JsonElement group = toggle.get("group");
        return new ApolloToggle(allow != null && allow.getAsBoolean(),
                new com.didichuxing.apollo.sdk.ApolloConfig(params != null && params.isJsonObject() ? params.getAsJsonObject() : null,
                        group != null && group.isJsonPrimitive() ? group.getAsString() : null));
    }

    /** The toggle now; {@code listener} hears of each later change. */
    public ApolloToggle getToggle(String name, ToggleListener listener) {
        // The listener is registered before the read, so a change applied between the two is
        // either heard or already in the returned toggle. The name must not be null here.
        listeners.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(listener);
        return getToggle(name);
    }

    /**
     * Same as getToggle(name, listener).
     */
    public ApolloToggle createToggle(String name, ToggleListener listener) {
        return getToggle(name, listener);
    }

    /** {@code listener} hears of each later change, and at once of the toggle now if toggles are held. */
    public void addToggleListener(String name, ToggleListener listener) {
        ApolloToggle now = getToggle(name, listener);
        // The immediate call happens only once some fetch has stored at least one toggle. Before
        // that, or after a fetch that held none, the listener waits for the next change.
        if (!toggles.isEmpty()) {
            listener.onToggleChanged(now);
        }
    }

    /**
     * Same as getToggle(name, defaultValue).
     */
    public ApolloToggle getBoolean(String name, boolean defaultValue) {
        return getToggle(name, defaultValue);
    }

    /**
     * Same as getToggle(name), with false as the default.
     */
    public ApolloToggle get(String name) {
        return getToggle(name);
    }
}
