/*
 * Each call posts to a fresh main-looper handler. context must be non-null, and only its
 * application context is kept by the posted task.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts from any thread: the toast is shown on the main looper. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String msg) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }
}
