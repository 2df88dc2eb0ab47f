/*
 * Serializable base fields of a POI. lat and lng default to 0, which RpcPoi.isValid treats as
 * having no position.
 */
package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.List;

public class RpcPoiBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public double lat;
    public double lng;
    public String displayname;
    public String address;
    public String poi_id;
    public String srctag;
    public List<TagType> poi_tag;

    @Override
    public String toString() {
        return "{poi_id=" + poi_id + ", displayname=" + displayname + ", lat=" + lat + ", lng=" + lng + '}';
    }
}
