/*
 * Holds an immutable request built by RpcRequestBuilder. The final URL is fixed at build time by
 * joining the host, or the driver API URL from UrlServiceProvider when no host was set, with the
 * path. The params are snapshotted in insertion order. NetService later reads the URL, the params
 * and the thread type; the context and the request type are only carried. Nulls are dropped as
 * params are added, so every stored value is non-null.
 */
package com.didi.sdk.foundation.net;

import android.content.Context;

import com.didi.sdk.business.api.UrlServiceProvider;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to a server: the full URL, its params and where its callback runs. */
public final class RpcRequest {
    private final Context context;
    private final String url;
    private final NetRequestType requestType;
    private final ThreadType threadType;
    private final Map<String, Object> params;

    private RpcRequest(RpcRequestBuilder builder) {
        context = builder.context;
        // The provider is asked only when host is null; an empty host string is kept and joined as
        // it is.
        url = join(builder.host != null ? builder.host : UrlServiceProvider.getInstance().getApiV1DriverUrl(), builder.path);
        requestType = builder.requestType;
        threadType = builder.threadType;
        // A copy, so later calls on the same builder don't change requests already built;
        // iteration follows the order in which keys were first added.
        params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
    }

    static String join(String host, String path) {
        if (path == null || path.isEmpty()) return host;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        boolean slashEnd = host.endsWith("/"), slashStart = path.startsWith("/");
        if (slashEnd && slashStart) return host + path.substring(1);
        return slashEnd || slashStart ? host + path : host + "/" + path;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class RpcRequestBuilder {
        private Context context;
        private String host;
        private String path;
        /**
         * Defaults to POST, the only NetRequestType; threadType defaults to null, which NetService
         * runs on the thread that produced the result.
         */
        private NetRequestType requestType = NetRequestType.POST;
        private ThreadType threadType;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public RpcRequestBuilder context(Context context) {
            this.context = context;
            return this;
        }

        /** The server; unset, the driver API URL. */
        public RpcRequestBuilder host(String host) {
            this.host = host;
            return this;
        }

        /** The path under the host, or a full URL. */
        public RpcRequestBuilder path(String path) {
            this.path = path;
            return this;
        }

        /** The API operation, a path under the host. */
        public RpcRequestBuilder operation(String operation) {
            return path(operation);
        }

        public RpcRequestBuilder requestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public RpcRequestBuilder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        /** A null value is left out of the request. */
        public RpcRequestBuilder param(String key, Object value) {
            // A repeated key replaces the earlier value but keeps its first position.
            if (value != null) params.put(key, value);
            return this;
        }

        public RpcRequestBuilder params(Map<String, ?> values) {
            if (values != null) {
                // Each entry goes through param, so null values in the map are dropped too; a null
                // map adds nothing.
                for (Map.Entry<String, ?> e : values.entrySet()) param(e.getKey(), e.getValue());
            }
            return this;
        }

        public RpcRequest build() {
            return new RpcRequest(this);
        }
    }
}
