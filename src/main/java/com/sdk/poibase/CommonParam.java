/*
 * A serializable holder of the caller id, which builds the common request fields for POI calls.
 */
package com.sdk.poibase;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The request fields every call of the POI service carries. */
public class CommonParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Which business calls the POI service. */
    public String callerId;

    /** A new mutable map of the common fields: caller, app and platform. */
    public Map<String, Object> buildCommonParams(Context context) {
        // Each call returns a new HashMap, so callers may add their own fields. A null callerId is
        // stored as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("caller_id", callerId);
        params.put("app_id", context.getPackageName());
        params.put("platform", "android");
        return params;
    }
}
