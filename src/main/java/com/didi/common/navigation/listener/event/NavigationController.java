/*
 * Declares the full control surface a navigation service exposes to its host. It groups lifecycle
 * calls (open, start, pause, resume, stop, reset, cancel, finish, release, destroy), display
 * switches for route, traffic, compass, labels, camera, zoom, style and overview, and inbound data
 * pushes such as location, speed, traffic, arrival and event updates. Icons, titles, notices and
 * dialogs can also be supplied for the service to show. Every method is abstract, so any ordering
 * or state rules live in the implementing class.
 */
package com.didi.common.navigation.listener.event;

import android.graphics.drawable.Drawable;

import com.didi.common.map.model.LatLng;
import com.didi.common.navigation.data.NavArrivedEventBackInfo;
import com.didi.common.navigation.data.NavDialogInfo;
import com.didi.common.navigation.data.NavEventInfo;
import com.didi.common.navigation.data.NavLocationInfo;
import com.didi.common.navigation.data.NavSpeedInfo;
import com.didi.common.navigation.data.NavigationTrafficResult;

import java.util.List;

/**
 * 导航服务接口.
 */
public interface NavigationController {

    void onSetDistanceToNextEvent(int distance);

    void onSetTrafficEvent(List<Long> eventIds);

    void stop();

    boolean isRunning();

    void setMuted(boolean muted);

    void reset();

    void start();

    void setVisible(boolean visible);

    void setStyle(String mapStyle);

    /**
     * The second flag decides whether the switch into or out of overview is animated.
     */
    void setOverviewMode(boolean isOverview, boolean animate);

    void setZoomLevel(int level);

    void clearOverlay();

    void setTrafficEnabled(boolean enabled);

    void pause();

    void setRouteId(String routeId);

    void setCompassEnabled(boolean enabled);

    void setCameraMode(int cameraMode);

    void resume();

    void recalculate();

    void setRecalculate(boolean enabled);

    void destroy();

    void showRoute();

    void setRouteVisible(boolean visible);

    void hideRoute();

    void setIconName(String iconName);

    void setLabelVisible(boolean visible);

    void setLaneStyle(int style);

    void clearCache();

    void setUserId(String batchId);

    void setSimulated(boolean useSim);

    void setPadding(int n);

    void refreshRoute();

    void open();

    void handleArrival(NavArrivedEventBackInfo info);

    void updateSpeed(NavSpeedInfo info);

    void updateTraffic(NavigationTrafficResult trafficResult);

    void setTitle(String title);

    void setIcon(String id, Drawable drawable);

    /**
     * Same as setIcon, but it also passes a height for the drawable.
     */
    void setIconWithSize(String id, Drawable drawable, int height);

    void drawPath(String path, List<LatLng> list);

    void showArrival(String batchId, NavArrivedEventBackInfo info);

    void showDialog(String msg, NavDialogInfo info);

    void setEnabled(boolean enabled);

    void setFlags(boolean keepDevice, boolean keepTraffic);

    /**
     * Same as setFlags, with an extra int mode added.
     */
    void setFlagsWithMode(boolean keepDevice, boolean keepTraffic, int mode);

    void setPlayMode(int playId);

    void setNotice(int id, String text);

    /**
     * These three methods share a leading int named tilt, and each names its remaining parameters
     * differently, so go by the implementation when passing values.
     */
    void setTiltAngle(int tilt, int dampingCoefficient, float sensorRatio);

    void setTimeout(int tilt, int dampingCoefficient, long triggerDuration);

    void setSegmentIds(int tilt, long[] permissionIds);

    void updateLocation(NavLocationInfo info);

    void updateEvent(NavEventInfo info);

    void release();

    void cancel();

    void finish();
}
