/*
 * A package-private static accessor that returns SafetyKeyboardCallbackProxy's sDefaultImpl, read
 * again on each call.
 */
package com.unionpay.tsmservice;

/** Holds the process-wide callback that takes the events a remote side does not handle. */
final class CallbackRegistry {
    private CallbackRegistry() {
    }

    static SafetyKeyboardCallback getDefaultImpl() {
        return SafetyKeyboardCallbackProxy.sDefaultImpl;
    }
}
