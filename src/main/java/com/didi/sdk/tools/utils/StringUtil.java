/*
 * Delegates to StringUtils.isEmpty, so null and the empty string both count as empty.
 */
package com.didi.sdk.tools.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }
}
