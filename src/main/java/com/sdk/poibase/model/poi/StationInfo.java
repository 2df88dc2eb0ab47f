/*
 * A Serializable type with no fields, whose serialVersionUID is pinned.
 */
package com.sdk.poibase.model.poi;

import java.io.Serializable;

/** A station (e.g. at an airport) the pickup can be at. */
public class StationInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
