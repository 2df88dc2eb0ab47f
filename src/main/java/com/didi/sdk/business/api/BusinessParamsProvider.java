/*
 * Builds a new mutable map on each call: the fixed os, the OS release and model from Build, the
 * city id from CityProvider, and lat and lng from LocationManager.
 */
package com.didi.sdk.business.api;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** The params every driver API request carries: device, city and position. */
public final class BusinessParamsProvider {
    private static final BusinessParamsProvider INSTANCE = new BusinessParamsProvider();

    private BusinessParamsProvider() {
    }

    public static BusinessParamsProvider getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        // City 0, and position 0 and 0, stand for unknown. The location read needs
        // BusinessContext.init first.
        params.put("city_id", CityProvider.getInstance().getCityId());
        params.put("lat", LocationManager.getInstance().lat());
        params.put("lng", LocationManager.getInstance().lng());
        return params;
    }
}
