package com.didi.sdk.business.api;

/** The map service's shared types. */
public interface MapServiceProvider {
    /** A point of interest on the map. */
    interface Poi {
    }
}
