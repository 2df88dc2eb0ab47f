/*
 * Creates a PoiMap: rejects a null context, initializes SystemUtil, and passes the application
 * context to PoiMapProvider. create passes false for initiatively.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

public class PoiMapFactory {
    public static PoiMap create(Context context) {
        return createInternal(context, false);
    }

    public static PoiMap createInternal(Context context, boolean initiatively) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        SystemUtil.init(context);
        context = context.getApplicationContext();
        return PoiMapProvider.createMap(context, initiatively);
    }
}
