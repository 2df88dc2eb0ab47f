/*
 * Single-method callback that passes one changed float value to its receiver.
 */
package com.didi.common.navigation.listener.event;

public interface FloatCallback {
    void onValueChanged(float value);
}
