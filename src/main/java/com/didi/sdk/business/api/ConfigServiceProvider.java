/*
 * init sends one request through NetService with the common params. An answer with errno 0 and
 * data replaces the whole config object and then runs every listener. getString reads whichever
 * object is current, and an empty one before that.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetService;
import com.didi.sdk.foundation.net.RpcRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app config: fetched from the config server on {@link #init}, then read by key. */
public final class ConfigServiceProvider {
    private static final ConfigServiceProvider INSTANCE = new ConfigServiceProvider();
    /**
     * Volatile and replaced whole, never changed in place, so a reader sees either the old config
     * or the new one in full.
     */
    private volatile JsonObject config = new JsonObject();
    /**
     * Copy-on-write, so a listener can be added while another answer is running the listeners.
     */
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private ConfigServiceProvider() {
    }

    public static ConfigServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Each call sends a new request; when calls overlap, the answer that arrives last wins.
     */
    public void init(ConfigParams params) {
        RpcRequest request = new RpcRequest.RpcRequestBuilder()
                .context(params.context)
                .host(params.baseUrl)
                .path(params.path)
                .params(BusinessParamsProvider.getInstance().getCommonParams())
                .build();
        NetService.getInstance().send(request, new NetRequestCallback<ConfigResponse>() {
            @Override
            public void onReceiveResponse(String requestId, ConfigResponse response) {
                // A nonzero errno or missing data keeps the current config and tells no listener.
                if (response.errno == 0 && response.data != null) {
                    config = response.data;
                    // Listeners run after the swap, so they read the new values through getString.
                    for (Runnable listener : listeners) listener.run();
                }
            }

            @Override
            public void onReceiveError(String requestId, BaseNetResponse response) {
            }
        });
    }

    /** {@code listener} runs each time a fetched config arrives. */
    public void addConfigListener(Runnable listener) {
        listeners.add(listener);
    }

    /** The config value under {@code key} as text, or null when the config holds none. */
    public String getString(String key) {
        JsonElement value = config.get(key);
        // A number value comes back as its text, so 5 gives "5"; a missing key or JSON null gives
        // null.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * errno comes from BaseNetResponse; data is the config object itself.
     */
    static final class ConfigResponse extends BaseNetResponse {
        JsonObject data;
    }
}
