/*
 * show builds a vertical layout of an ImageView over a TextView and adds it to the WindowManager
 * as an overlay window; dismiss removes it. Both post to a main-looper Handler, so the view field
 * is read and written on the main thread alone. While one view is shown, a second show does
 * nothing, and a dismiss with nothing shown is harmless. The icon and message are read when the
 * posted show runs, and later setter calls do not change a view already on screen.
 */
package com.didichuxing.dfbasesdk.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A loading view, an icon over a message, in its own overlay window so that an application
 * context can show it. show() and dismiss() may be called from any thread; the work runs on the
 * main looper.
 */
public class DiSafetyLoading {
    private final Context context;
    /**
     * Every window operation goes through this Handler, which keeps adding, removing and the view
     * field on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private int icon;
    private String message;
    private LinearLayout view;

    public DiSafetyLoading(Context context) {
        this.context = context;
    }

    public DiSafetyLoading setIcon(int drawableRes) {
        icon = drawableRes;
        return this;
    }

    public DiSafetyLoading setMessage(String message) {
        this.message = message;
        return this;
    }

    public void show() {
        main.post(() -> {
            // An existing view means one window is already added; returning here keeps a repeated
            // show from adding a second window.
            if (view != null) {
                return;
            }
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(context);
            image.setImageResource(icon);
            view.addView(image);
            TextView text = new TextView(context);
            text.setText(message);
            view.addView(text);
            // From Android O, an overlay window must be TYPE_APPLICATION_OVERLAY, so TYPE_TOAST is
            // used below that level. FLAG_NOT_FOCUSABLE leaves key input with the windows beneath,
            // and TRANSLUCENT allows transparent pixels.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            windowManager().addView(view, params);
        });
    }

    public void dismiss() {
        main.post(() -> {
            if (view != null) {
                windowManager().removeView(view);
                view = null;
            }
        });
    }

    private WindowManager windowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
