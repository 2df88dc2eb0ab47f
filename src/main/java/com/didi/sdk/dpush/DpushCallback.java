/*
 * Callback contract for push data, receiving a raw message type and its bytes.
 */
package com.didi.sdk.dpush;

/** Hears each data message of the push connection: its {@code MsgType} value and payload. */
public interface DpushCallback {
    void onReceive(int msgType, byte[] payload);
}
