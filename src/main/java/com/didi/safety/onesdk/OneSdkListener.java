/*
 * A single-method interface, so a Java lambda can implement it.
 */
package com.didi.safety.onesdk;

/** Told once when OneSdk's audio recording finishes. */
public interface OneSdkListener {
    void onFinish();
}
