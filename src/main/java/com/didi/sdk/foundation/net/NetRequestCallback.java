/*
 * Per request it receives one of the two calls, tagged with the id that send returned; the thread
 * follows the request's ThreadType.
 */
package com.didi.sdk.foundation.net;

/**
 * Reply of a request: {@link #onReceiveResponse} with the parsed body (whatever its errno), or
 * {@link #onReceiveError} when the request failed or the body could not be read.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String requestId, T response);

    void onReceiveError(String requestId, BaseNetResponse response);
}
