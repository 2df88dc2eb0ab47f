/*
 * One eager instance that forwards both lookups to BusinessContext's instance on every call, so
 * each answer reflects that context at call time.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/** The current (top) activity, as {@link BusinessContext} tracks it. */
public final class ActivityServiceProvider {
    private static final ActivityServiceProvider INSTANCE = new ActivityServiceProvider();

    private ActivityServiceProvider() {
    }

    public static ActivityServiceProvider getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return BusinessContext.getInstance().getCurrentActivity();
    }

    public FragmentActivity getCurrentFragmentActivity() {
        // Asks BusinessContext for its top activity, which is a different call from the one
        // getCurrentActivity makes.
        return BusinessContext.getInstance().getTopActivity();
    }
}
