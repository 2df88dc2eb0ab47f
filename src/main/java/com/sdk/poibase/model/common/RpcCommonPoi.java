/*
 * A serializable common address whose coordinates default to 0 and whose strings default to null
 * when unset.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;

/** A common address of the user (home or company). */
public class RpcCommonPoi implements Serializable {
    private static final long serialVersionUID = 1L;

    public String address;
    public String poi_id;
    public double longitude;
    public double latitude;
}
