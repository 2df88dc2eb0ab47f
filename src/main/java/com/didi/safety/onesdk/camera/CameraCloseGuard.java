/*
 * Ties the camera controller to the lifecycle of one activity: it pauses the camera when that
 * activity pauses, resumes it when the activity comes back, and releases it when the activity is
 * destroyed. On resume, a remote toggle can supply a positive wait time. If the camera is still
 * closing at that moment, a loading view appears and a Timer polls every 500 ms instead of
 * resuming. While the loading field is non-null, that wait is in progress and pauses leave the
 * camera alone.
 */
package com.didi.safety.onesdk.camera;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.didi.safety.onesdk.R;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.apollo.sdk.ApolloConfig;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Callbacks arrive for any activity, but each handler acts only when the activity is
 * watchedActivity, compared by reference.
 */
class CameraCloseGuard implements Application.ActivityLifecycleCallbacks {
    final AlgoCameraController controller;
    final Activity watchedActivity;
    /**
     * Non-null only while the close-wait view is showing. It is set during onActivityResumed and
     * cleared either from the timer thread or in onActivityDestroyed.
     */
    DiSafetyLoading loading;
    CameraCloseGuard(AlgoCameraController owner, Activity activity) {
        this.controller = owner;
        watchedActivity = activity;
        loading = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == watchedActivity) {
            // A finishing or destroyed activity gets no camera work, so nothing is reopened on the
            // way out.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            // When the wait starts, resuming is skipped so the camera is not reopened while the
            // previous close is still in progress.
            if (showCloseWaitIfNeeded(activity)) {
                return;
            }

            // The camera is resumed only if the preview reports an earlier pause, so a resume with
            // no prior pause does nothing here.
            if (controller.previewController != null
                    && controller.previewController.wasPaused()) {
                controller.resumeCamera();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == watchedActivity) {
            // During the close wait the camera is not paused again.
            if (loading != null) {
                return;
            }
            controller.pauseCamera();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == watchedActivity) {
            // Release runs even while a wait is pending. The loading view is dismissed afterwards
            // and the field is reset to null.
            controller.release();
            if (loading != null) {
                loading.dismiss();
                loading = null;
            }
        }
    }

    // While the camera is still closing, shows a loading view and polls until it is done or the wait time runs out.
    private boolean showCloseWaitIfNeeded(final Activity activity) {
        // The wait is enabled only when the toggle exists, is allowed and has a config; otherwise
        // waitTime stays null and the method returns false.
        ApolloToggle toggle = ApolloSdk.getToggle("OneSDK_CloseCameraSwitch", false);
        String waitTime = null;
        if (toggle != null && toggle.isAllowed()) {
            ApolloConfig config = toggle.getConfig();
            if (config != null) {
                waitTime = config.getParam("waitTime", "");
            }
        }
        if (TextUtils.isEmpty(waitTime)) {
            return false;
        }
        int timeLimitInt;
        try {
            // The value is read as seconds. Unparseable text such as "abc" becomes 0, which
            // disables the wait just as zero or a negative number does.
            timeLimitInt = Integer.parseInt(waitTime);
        } catch (Throwable th) {
            timeLimitInt = 0;
        }
        if (timeLimitInt <= 0) {
            return false;
        }

        // If the camera is not closing right now, no view is shown, and returning false lets
        // onActivityResumed resume normally.
        if (controller.camera != null
                && controller.camera.isClosing()) {
            loading = new DiSafetyLoading(activity.getApplicationContext())
                    .setIcon(R.drawable.safety_onesdk_loading)
                    .setMessage(SafetyConfig.getString(R.string.safety_onesdk_camera_is_openning));
            loading.show();

            final long startTime = System.currentTimeMillis();
            // For example, waitTime "3" gives 3000 ms; with a 500 ms period, the timeout branch is
            // reached on about the sixth tick.
            final long timeLimit = timeLimitInt * 1000L;
            final Timer timer = new Timer();
            // The first check runs after 500 ms and then every 500 ms on the Timer's own thread,
            // not the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (controller.camera != null
                            && controller.camera.isClosing()) {
                        // On timeout, polling stops, a failure toast is shown, the error listener
                        // receives an exception carrying the limit in ms, and the view is removed.
                        if (System.currentTimeMillis() - startTime >= timeLimit) {
                            timer.cancel();
                            ToastHelper.show(activity.getApplicationContext(), SafetyConfig.getString(R.string.safety_onesdk_camera_open_fail));
                            if (controller.errorListener != null) {
                                controller.errorListener.onError(new Exception("close camera blocked, timeLimit=" + timeLimit));
                            }
                            if (loading != null) {
                                loading.dismiss();
                                loading = null;
                            }
                        }
                    } else {
                        // The camera has finished closing or is gone, so polling stops and the
                        // loading view is cleared.
                        timer.cancel();
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }
                }
            }, 500, 500);
            // True tells onActivityResumed to skip its own resume logic.
            return true;
        }
        return false;
    }
}
