/*
 * Tracks the Application and, through its lifecycle callbacks, the last resumed activity and a
 * count of started activities. init must run before appContext, or anything built on it such as
 * preferences, location or the package name. The callbacks arrive on the main thread.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The app's context and its activities: the resumed (top) activity and whether any activity is
 * started. {@link #init} is called once by the Application.
 */
public final class BusinessContext implements Application.ActivityLifecycleCallbacks {
    private static final BusinessContext INSTANCE = new BusinessContext();

    private Application app;
    /**
     * Held weakly so that this singleton never keeps a finished activity alive.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);
    /**
     * Starts minus stops. Example: A starts (1), B starts (2), A stops (1), so the app is still
     * foreground.
     */
    private int started;

    private BusinessContext() {
    }

    public static BusinessContext getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        // The same Application again is a no-op, so repeated init calls never register the
        // callbacks twice.
        if (app == application) return;
        // Switching to another Application drops the old registration and resets the top activity
        // and count, which the new one will rebuild.
        if (app != null) app.unregisterActivityLifecycleCallbacks(this);
        app = application;
        top = new WeakReference<>(null);
        started = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Context appContext() {
        // Fails at once rather than returning null to callers.
        if (app == null) throw new IllegalStateException("BusinessContext.init was not called");
        return app;
    }

    /** The resumed activity, or the last one resumed while it is alive. */
    public Activity getCurrentActivity() {
        return top.get();
    }

    public FragmentActivity getTopActivity() {
        Activity activity = top.get();
        // Null when the top activity is gone or is not a FragmentActivity.
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing does not clear this, so the last resumed activity stays top until another
        // resumes or it is destroyed.
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Floored at zero, so a stop without a matching start, such as one for an activity started
        // before init, cannot drive the count negative.
        if (started > 0) started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the top one; destroying another leaves top as
        // it is.
        if (top.get() == activity) top = new WeakReference<>(null);
    }
}
