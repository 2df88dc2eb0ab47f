/*
 * Sends an analytics event through OmegaSDK.trackEvent each time an activity resumes, once init
 * has registered lifecycle callbacks on the Application. Each event carries the package name set
 * through setPackageName and the resumed activity's class name. The static fields are read when
 * each event fires, not when init runs, so a later setter call affects all later events.
 */
package com.xiaojuchefu.prism.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** Captures UI events of the app: each page shown goes to analytics as {@value #EVENT_PAGE}. */
public final class Prism {
    public static final String EVENT_PAGE = "prism_page_show";
    /**
     * volatile so that a value set on another thread is seen by the lifecycle callbacks, which run
     * on the main thread. Events sent before it is set carry a null package.
     */
    private static volatile String packageName;
    private static volatile String omegaHost;
    private static Application app;

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static String getOmegaHost() {
        return omegaHost;
    }

    /** Starts capturing; a second call for the same app does nothing. */
    public static synchronized void init(Application application) {
        // Compares by identity: the same Application is skipped. A different one registers a
        // second set of callbacks, and the first set stays registered.
        if (app == application) return;
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                Map<String, Object> attrs = new HashMap<>();
                attrs.put("package", packageName);
                attrs.put("page", activity.getClass().getName());
                OmegaSDK.trackEvent(EVENT_PAGE, attrs);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
