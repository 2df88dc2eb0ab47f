/*
 * Applies a status-bar colour resource and the light-bar flag to one window.
 */
package com.didi.sdk.tools.utils;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /**
     * Colours the status bar of {@code window}; {@code lightOrFlag} asks for dark status-bar icons
     * (for a light bar). A null window is left alone.
     */
    public static void setStatusBarColor(Window window, @ColorRes int colorRes, boolean lightOrFlag) {
        if (window == null) return;
        // The window paints the status bar with the colour set below only when this flag is on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(window.getContext(), colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other flags read from the decor view are
        // written back unchanged.
        flags = lightOrFlag ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
