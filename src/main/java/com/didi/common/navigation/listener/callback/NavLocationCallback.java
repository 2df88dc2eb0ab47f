/*
 * Reports a location change as a float value, a coordinate and a start flag.
 */
package com.didi.common.navigation.listener.callback;

import com.didi.common.map.model.LatLng;

public interface NavLocationCallback {

    void onLocationChanged(float location, LatLng latLng, boolean onstart);
}
