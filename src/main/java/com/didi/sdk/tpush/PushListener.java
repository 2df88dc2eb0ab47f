/*
 * Callback contract delivering received command, package and payload, or an error code.
 */
package com.didi.sdk.tpush;

public interface PushListener {

    void onReceive(int cmd, int pkg, byte[] payload);

    void onError(int code, String message);

}
