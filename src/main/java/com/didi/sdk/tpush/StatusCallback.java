/*
 * Single-method callback that is handed an integer status value.
 */
package com.didi.sdk.tpush;

public interface StatusCallback {

    void onStatusChanged(int status);

}
