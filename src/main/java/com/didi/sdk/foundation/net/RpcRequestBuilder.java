/*
 * Wraps RpcRequest's nested builder and never sets a host, so url is treated as a path: a full
 * http or https URL is used as it is, and anything else is joined to the driver API URL.
 */
package com.didi.sdk.foundation.net;

import java.util.Map;

/** Builds an {@link RpcRequest} from a URL (or a path under the driver API URL) and params. */
public class RpcRequestBuilder {
    private final RpcRequest.RpcRequestBuilder builder = new RpcRequest.RpcRequestBuilder();

    public RpcRequestBuilder url(String url) {
        builder.path(url);
        return this;
    }

    public RpcRequestBuilder addParam(String key, String value) {
        builder.param(key, value);
        return this;
    }

    public RpcRequestBuilder addParams(Map<String, ?> params) {
        builder.params(params);
        return this;
    }

    public RpcRequest build() {
        return builder.build();
    }
}
