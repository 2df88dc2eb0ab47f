/*
 * Carries a route status code that starts at -1 until a caller assigns one.
 */
package com.didi.hawiinav.plan;

public class RouteState {
    public int routeStatus;

    public RouteState() {
        this.routeStatus = -1;
    }
}
