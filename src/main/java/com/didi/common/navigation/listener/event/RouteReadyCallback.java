/*
 * Signals that a route is ready, then delivers updated step lists with an accompanying string.
 */
package com.didi.common.navigation.listener.event;

import java.util.ArrayList;

import com.didi.common.navigation.data.NavStepInfo;

/**
 * 导航服务的回调.
 */
public interface RouteReadyCallback {

    void onRouteReady();

    void onRouteUpdated(ArrayList<NavStepInfo> navSteps, String str);

}
