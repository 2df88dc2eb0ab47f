/*
 * init stores a ToastConfig, and show reads it once, then posts the toast to the main looper, so
 * show can be called from any thread.
 */
package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.didi.sdk.business.api.toast.ToastConfig;
import com.didi.sdk.business.api.toast.ToastStyle;

/** Shows short toasts in the configured style (KF centred, HH at the default place), on the main looper. */
public final class ToastServiceProvider {
    private static final ToastServiceProvider INSTANCE = new ToastServiceProvider();
    /**
     * volatile, so a config set on one thread is seen by show on another.
     */
    private volatile ToastConfig config;

    private ToastServiceProvider() {
    }

    public static ToastServiceProvider getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    public ToastConfig getConfig() {
        return config;
    }

    public void show(CharSequence text) {
        // Read once into a local, so the posted task uses the config seen here even if init runs
        // again before it executes.
        ToastConfig current = config;
        // Calling show before init fails at once on the calling thread, not later on the main
        // thread.
        if (current == null) throw new IllegalStateException("ToastServiceProvider.init was not called");
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(current.getApp(), text, Toast.LENGTH_SHORT);
            // Only the KF style centres the toast; any other style keeps Toast's default position.
            if (current.getToastStyle() == ToastStyle.KF) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
