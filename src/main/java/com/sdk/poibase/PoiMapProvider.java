/*
 * Caches one PoiMap and builds a new one when asked for a different Context, compared by identity.
 * Asking with contexts A, A, B returns the same map twice, then a new one. synchronized stops
 * concurrent callers from building two.
 */
package com.sdk.poibase;

import android.content.Context;

/** Makes the {@link PoiMap} of an application context, one per context. */
public final class PoiMapProvider {
    private static Impl map;

    private PoiMapProvider() {
    }

    /** {@code initiatively}: the caller asked for the map itself, not through the default create. */
    public static synchronized PoiMap createMap(Context appContext, boolean initiatively) {
        if (map == null || map.context != appContext) map = new Impl(appContext);
        return map;
    }

    private static final class Impl implements PoiMap {
        final Context context;

        Impl(Context context) {
            this.context = context;
        }
    }
}
