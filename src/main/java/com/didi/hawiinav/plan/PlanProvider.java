/*
 * Declares what a route-planning source exposes: a status code, a route request built from driver
 * route parameters, and the request encoded as bytes, which may fail with NavigationPlanException.
 */
package com.didi.hawiinav.plan;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface PlanProvider {

     int TYPE_PRIMARY = 0;

     int TYPE_SECONDARY = 1;

     int getStatus();

     String requestRoute(boolean isRoute, int responseType, DriverRouteParamReq paramReq)
            throws Error;

     byte[] buildRequestBytes()
            throws NavigationPlanException;
}
