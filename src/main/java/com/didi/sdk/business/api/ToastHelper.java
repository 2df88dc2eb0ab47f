/*
 * Resolves a string id against the business app context and passes the text to
 * ToastServiceProvider, so show throws there if that provider was never initialised.
 */
package com.didi.sdk.business.api;

import androidx.annotation.StringRes;

/** Shows a string resource as a toast through {@link ToastServiceProvider}. */
public final class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void showToast(@StringRes int resId) {
        ToastServiceProvider.getInstance().show(BusinessContext.getInstance().appContext().getString(resId));
    }
}
