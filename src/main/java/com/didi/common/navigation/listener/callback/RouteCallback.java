/*
 * Delivers route events as an integer type code with a string payload.
 */
package com.didi.common.navigation.listener.callback;

/**
 * 导航事件回调.
 */
public interface RouteCallback {
    void onRouteEvent(int eventType, String content);
}
