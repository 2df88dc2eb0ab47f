/*
 * A serializable POI record with base and extended info; isValid builds on hasBaseInfo to check
 * the coordinates.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/** A POI the POI server returns. */
public class RpcPoi implements Serializable {
    private static final long serialVersionUID = 1L;

    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    /** True when it has base info. */
    public boolean hasBaseInfo() {
        return base_info != null;
    }

    /** True when it has base info with a position on the globe other than (0, 0). */
    public boolean isValid() {
        if (!hasBaseInfo()) return false;
        double lat = base_info.lat, lng = base_info.lng;
        // Range-checks both axes and rejects exactly (0, 0). For example, (0, 116.4) passes, while
        // (91, 10) and (0, 0) fail. NaN fails the range checks.
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 && (lat != 0 || lng != 0);
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", searchId=" + searchId + '}';
    }
}
