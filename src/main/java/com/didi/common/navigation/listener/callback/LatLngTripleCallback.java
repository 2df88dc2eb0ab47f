/*
 * Receives one position update that carries the current, smoothed and previous coordinates
 * together.
 */
package com.didi.common.navigation.listener.callback;

import com.didi.common.map.model.LatLng;

public interface LatLngTripleCallback {

    void onPointsUpdated(LatLng position, LatLng smoothPosition, LatLng previousPosition);
}
