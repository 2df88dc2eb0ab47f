/*
 * Turns a hyphen-separated tag into a Locale, falling back to the default locale.
 */
package com.didi.safety.onesdk.camera;

import java.util.Locale;

public class LocaleUtil {

    public static Locale parseLocale(String localeStr) {
        if (localeStr == null || localeStr.isEmpty()) {
            return Locale.getDefault();
        }

        // "en-US" gives language en and country US, while "zh" gives a language-only locale.
        String[] localeArr = localeStr.split("-");

        if (localeArr.length == 1) {
            return new Locale(localeArr[0]);
        } else if (localeArr.length == 2) {
            return new Locale(localeArr[0], localeArr[1]);
        } else {
            return Locale.getDefault();
        }
    }
}
