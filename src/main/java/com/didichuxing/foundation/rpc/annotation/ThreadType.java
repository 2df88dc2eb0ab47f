/*
 * MAIN, the single value, is the one thread a request can name.
 */
package com.didichuxing.foundation.rpc.annotation;

/** Where a request's callback runs: MAIN is the main looper; unset, the network thread. */
public enum ThreadType {
    MAIN
}
