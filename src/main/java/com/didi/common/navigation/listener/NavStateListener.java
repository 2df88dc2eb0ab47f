/*
 * Lets a listener hear of navigation state changes, given as one of three mode codes plus a route
 * id.
 */
package com.didi.common.navigation.listener;

/**
 * 导航状态变化监听器.
 */
public interface NavStateListener {

    int MODE_NAVIGATE = 1;
    int MODE_BROWSE = 2;
    int MODE_ROUTE = 3;

    /**
     * 状态切换回调
     */
    void onStateChanged(int state, String routeId);
}
