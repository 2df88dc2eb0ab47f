/*
 * Forwards to CollectionUtil.isEmpty: null or empty lists are empty.
 */
package com.didi.sdk.util.collection;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return CollectionUtil.isEmpty(list);
    }
}
