/*
 * Single-method callback that passes one boolean toggle value to its receiver.
 */
package com.didi.common.navigation.listener.event;

public interface BooleanCallback {
    void onToggle(boolean b);
}
