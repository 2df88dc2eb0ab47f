/*
 * Same null-or-empty test as StringUtils.isEmpty, under another class name.
 */
package com.didi.sdk.tools.utils;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils.isEmpty(text);
    }
}
