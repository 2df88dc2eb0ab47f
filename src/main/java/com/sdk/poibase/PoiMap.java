package com.sdk.poibase;

/** The POI service of one application context. */
public interface PoiMap {
}
