package com.didi.common.map.model;

/**
 * A point on the map as the navigation listeners pass it.
 */
public class LatLng {
}
