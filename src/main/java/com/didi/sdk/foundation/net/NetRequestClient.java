/*
 * Process-wide singleton entry point that unwraps a NetRequest and hands it to NetService's
 * asynchronous send; the returned id is the String NetService made, typed as Object.
 */
package com.didi.sdk.foundation.net;

/** Sends {@link NetRequest}s through {@link NetService}. */
public final class NetRequestClient {
    private static final NetRequestClient INSTANCE = new NetRequestClient();

    private NetRequestClient() {
    }

    public static NetRequestClient getInstance() {
        return INSTANCE;
    }

    /** Returns the request id that the callback gets. */
    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        return NetService.getInstance().send(request.request, callback);
    }
}
