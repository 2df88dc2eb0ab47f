/*
 * Collects first-occurrence timestamps, coordinates and result codes for map startup steps in one
 * shared map, then sends them once as a single Omega event named map_element_show_time. Each
 * record method writes its keys only while its guard key is absent, so the first call wins until
 * reset clears the map. reportEvent fills missing time keys with -1 and sends only if nothing has
 * been sent since the last reset. recordAnnotationUpdate triggers reportEvent. The single instance
 * comes from getInstance, and every instance method synchronizes on it, so calls from several
 * threads do not interleave map writes.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimingRecorder {
    /**
     * These constants are the keys in the timestamps map, and they become the attribute names of
     * the sent event.
     */
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    /**
     * Used as the guard key in recordPinResult1, so the first result's latitude decides whether
     * the slot is taken.
     */
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String productId = "productid";
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    /**
     * No record method in this class sets this key; only trackTime with this name does, and
     * otherwise reportEvent writes -1.
     */
    public static final String internalMapInitializedTime = "internal_map_initialized_time";

    // bubble-eta
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";

    // app
    public static final String appLaunchTime = "app_launch_time";  // app应用启动时间(hot/cold)
    public static final String hotLaunchType = "hot";
    public static final String coldLaunchType = "cold";
    public static final String splashStartTime = "splash_start_time";
    public static final String mainActivityOnstartTime = "mainactivity_onstart_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";

    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    public static final String mapVendor = "map_vendor";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";

    /**
     * Created lazily inside getInstance, which holds the class lock so only one instance is built.
     */
    private static MapTimingRecorder instance;
    /**
     * Set after the event is sent and cleared only by reset, so reportEvent sends at most once per
     * session.
     */
    private boolean eventSent = false;
    /**
     * Values have mixed types: Long for clock times, Integer for codes, vendor and -1
     * placeholders, Double for coordinates, and String for the launch type.
     */
    private Map<String, Object> timestamps;

    private MapTimingRecorder() {
        timestamps = new HashMap<>();
    }

    public synchronized static MapTimingRecorder getInstance() {
        if (instance == null) {
            instance = new MapTimingRecorder();
        }
        return instance;
    }

    /**
     * Logs on every call, but stores only the first time seen for a key; a call at 1000 and then
     * at 2000 leaves 1000 stored.
     */
    public synchronized void trackTime(String ts) {
        long now = System.currentTimeMillis();
        PoiLog.info("Track", "%s=%s", ts, now);
        if (!timestamps.containsKey(ts)) {
            timestamps.put(ts, now);
        }
    }

    public synchronized void init() {
        if (timestamps == null) {
            return;
        }
    }


    public synchronized void recordAppLaunch(String type) {
        // A null type is stored as null, so this guard stays open and a later call can still
        // record both keys.
        if (timestamps.get(APP_LAUNCH_TYPE) == null) {
            timestamps.put(APP_LAUNCH_TYPE, type);
            long now = System.currentTimeMillis();
            timestamps.put(appLaunchTime, now);
        }
    }

    public synchronized void recordMapCreate() {
        if (timestamps.get(mapCreateTime) == null) {
            long now = System.currentTimeMillis();
            timestamps.put(mapCreateTime, now);
        }
    }

    public synchronized void recordMapInitialize() {
        if (timestamps.get(mapInitializeTime) == null) {
            long now = System.currentTimeMillis();
            timestamps.put(mapInitializeTime, now);
        }
    }

    public synchronized void recordMapShow() {
        if (timestamps.get(mapShowTime) == null) {
            long now = System.currentTimeMillis();
            timestamps.put(mapShowTime, now);
        }
    }

    public synchronized void recordMapVendor(int vendor) {
        if (timestamps.get(mapVendor) == null) {
            timestamps.put(mapVendor, vendor);
        }
    }

    public synchronized void recordFirstLocationShow(double lng, double lat) {
        // Only the longitude key is checked, so latitude and time are written together with it or
        // not at all.
        if (timestamps.get(locFirstShowLng) == null) {
            timestamps.put(locFirstShowLng, lng);
            timestamps.put(locFirstShowLat, lat);
            long now = System.currentTimeMillis();
            timestamps.put(locFirstShowTime, now);
        }
    }

    /**
     * The time comes from the caller rather than the clock here, as it does in recordPinResponse
     * and recordAnnotationUpdate.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (timestamps.get(pinRequestLng) == null) {
            timestamps.put(pinRequestLng, lng);
            timestamps.put(pinRequestLat, lat);
            timestamps.put(pinRequestTime, time);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int finalStatus, long time) {
        if (timestamps.get(pinResponseLng) == null) {
            timestamps.put(pinResponseLng, lng);
            timestamps.put(pinResponseLat, lat);
            timestamps.put(pinResponseState, finalStatus);
            timestamps.put(pinResponseTime, time);
        }
    }

    /**
     * Each of the three result slots is guarded on its own latitude key, so the slots fill
     * independently.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (timestamps.get(PIN_RESULT_LAT1) == null) {
            timestamps.put(PIN_RESULT_LAT1, lat);
            timestamps.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (timestamps.get(pinResultLat2) == null) {
            timestamps.put(pinResultLat2, lat);
            timestamps.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timestamps.get(pinResultLat3) == null) {
            timestamps.put(pinResultLat3, lat);
            timestamps.put(pinResultLng3, lng);
        }
    }

    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (timestamps.get(annotationUpdateLng) == null) {
            timestamps.put(annotationUpdateLng, lng);
            timestamps.put(annotationUpdateLat, lat);
            timestamps.put(ANNOTATION_UPDATE_TIME, time);
        }
        // Runs on every annotation update, even repeated ones, but the eventSent flag limits the
        // send to one.
        reportEvent();
    }

    public synchronized void recordProductId(int productid) {
        if (timestamps.get(productId) == null) {
            timestamps.put(productId, productid);
            timestamps.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordFirstLocationError(int errCode) {
        if (timestamps.get(locFirstErrCode) == null) {
            timestamps.put(locFirstErrCode, errCode);
            timestamps.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int resultCode) {
        if (timestamps.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            timestamps.put(LOCATIONPOI_RESPONSE_CODE, resultCode);
            timestamps.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Clears every key, including any -1 placeholders, and re-arms the send, so the next session's
     * first calls are recorded again.
     */
    public synchronized void reset() {
        timestamps.clear();
        eventSent = false;
    }

    /**
     * The -1 placeholders stay in the map after the event is sent. If map creation was never
     * recorded, reportEvent stores -1, and a later recordMapCreate sees a non-null value and skips
     * until reset. Coordinate and code keys are never filled, so they appear in the event only if
     * they were recorded.
     */
    public synchronized void reportEvent() {
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, -1);
        }
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, -1);
        }
        if (timestamps.get(locFirstShowTime) == null) {
            timestamps.put(locFirstShowTime, -1);
        }
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, -1);
        }
        if (timestamps.get(pinRequestTime) == null) {
            timestamps.put(pinRequestTime, -1);
        }
        if (timestamps.get(pinResponseTime) == null) {
            timestamps.put(pinResponseTime, -1);
        }
        if (timestamps.get(ANNOTATION_UPDATE_TIME) == null) {
            timestamps.put(ANNOTATION_UPDATE_TIME, -1);
        }
        if (timestamps.get(ADD_PRODUCTID_TIME) == null) {
            timestamps.put(ADD_PRODUCTID_TIME, -1);
        }
        if (timestamps.get(locFirstErrTime) == null) {
            timestamps.put(locFirstErrTime, -1);
        }
        if (timestamps.get(internalMapInitializedTime) == null) {
            timestamps.put(internalMapInitializedTime, -1);
        }

        if (!eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            // Copies the whole map into the event, so every key recorded so far is sent together.
            event.putAllAttrs(timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            eventSent = true;
        }
    }
}
