/*
 * Null-tolerant emptiness test for any CharSequence; whitespace-only text is not empty.
 */
package com.didi.sdk.tools.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
