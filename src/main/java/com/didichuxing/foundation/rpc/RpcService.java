/*
 * The interface declares no methods of its own. Its nested Callback reports a call through
 * onSuccess with the result, or through onFailure with the IOException.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/** Base of the RPC service interfaces that {@code RpcServiceHelper} implements over HTTP. */
public interface RpcService {

    /** Result of one RPC call, delivered on the main looper. */
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
