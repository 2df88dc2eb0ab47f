/*
 * Holds one StringService inside one eagerly created instance, and getStringService always returns
 * that same object.
 */
package com.didi.sdk.business.api;

import java.text.Normalizer;

/** The app's shared basic services. */
public final class ServiceProvider {

    private static final ServiceProvider INSTANCE = new ServiceProvider();

    private final StringService stringService = new StringService();

    private ServiceProvider() {
    }

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public StringService getStringService() {
        return stringService;
    }

    /** Brings text to the app's plain form. */
    public static final class StringService {

        /** Full-width letters, digits and signs become their plain forms (NFKC); null becomes "". */
        public String convert(String text) {
            // Example: full-width ＡＢＣ１２３ becomes ABC123, while plain ASCII text comes back
            // unchanged.
            return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFKC);
        }
    }
}
