/*
 * Null-tolerant emptiness checks for collections and maps: null counts as empty.
 */
package com.didi.sdk.util.collection;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** True for null and empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Same null-or-empty rule as isEmpty, for maps.
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
