/*
 * Wraps a built RpcRequest behind a fluent Builder that forwards each setter to RpcRequest's
 * nested builder. NetRequestClient unwraps the request field to send it. With no host set, the API
 * path is joined to the driver API URL, and a null param value is dropped.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

/** A request to an API on a host, sent by {@link NetRequestClient}. */
public final class NetRequest {
    /**
     * Package-private so NetRequestClient in this package can read it; fixed at build time.
     */
    final RpcRequest request;

    private NetRequest(RpcRequest request) {
        this.request = request;
    }

    public static class Builder {
        private final RpcRequest.RpcRequestBuilder builder = new RpcRequest.RpcRequestBuilder();

        public Builder setHost(String host) {
            builder.host(host);
            return this;
        }

        public Builder setApi(String api) {
            builder.path(api);
            return this;
        }

        public Builder setRequestType(NetRequestType requestType) {
            builder.requestType(requestType);
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            builder.threadType(threadType);
            return this;
        }

        public Builder addParam(String key, Object value) {
            builder.param(key, value);
            return this;
        }

        public NetRequest build() {
            return new NetRequest(builder.build());
        }
    }
}
