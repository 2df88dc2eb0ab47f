/*
 * Shows and hides the soft keyboard through InputMethodManager, and reports keyboard show and hide
 * by watching the decor view's visible height. The height watcher is static state shared by the
 * whole process. addSoftInputListener installs at most one OnGlobalLayoutListener, and
 * removeSoftInputListener detaches it so a new one can be added. previousHeight carries the last
 * measured height from one layout pass to the next.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Service;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    /**
     * 软键盘高度变化监听器，对应{@link SoftInputListener#onKeyboardShown()}
     * 和{@link SoftInputListener#onKeyboardHidden()}
     */
    public interface SoftInputListener {

        /**
         * 当软键盘展示的时候调用
         */
        void onKeyboardShown();

        /**
         * 当软键盘隐藏掉的时候调用
         */
        void onKeyboardHidden();
    }

    /**
     * 上一次软键盘的高度
     */
    private static int previousHeight = 0;

    /**
     * 当前界面活动上的监听器
     */
    private static ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * 判定软键盘显示/隐藏阀值
     */
    private static final int HEIGHT_STEP = 100;

    private KeyboardUtils() {

    }

    /**
     * 隐藏{@code view}对应的键盘
     */
    public static void hideKeyboard(View view){
        if(view == null) {
            return;
        }

        final InputMethodManager imm
                = (InputMethodManager) view.getContext()
                .getSystemService(Service.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }

        final InputMethodManager imm
                = (InputMethodManager) view.getContext()
                .getSystemService(Service.INPUT_METHOD_SERVICE);

        // The view is expected to hold input focus. SHOW_IMPLICIT flags the request as implicit
        // rather than user-forced.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 绑定<code>view</code>，在{@link android.view.MotionEvent#ACTION_DOWN}动作发生时隐藏软键盘
     *
     * @param view
     */
    public static void attachHideOnTouch(View view) {
        if (view == null) {
            return;
        }

        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard(view);
                }

                // Returning false leaves the event unconsumed, so the view's own click and touch
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 添加软键盘高度变化的监听器
     *
     * @param activity
     * @param listener
     */
    public static void addSoftInputListener(Activity activity,
                                            final SoftInputListener listener) {
        if(listener == null) {
            return;
        }

        // While a listener is installed, later calls are ignored, including the SoftInputListener
        // they pass, until removeSoftInputListener clears the field.
        if(layoutListener == null) {
            final View decorView = activity.getWindow().getDecorView();
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);

                    // The visible frame shrinks when the keyboard covers the window, so its height
                    // is the signal used.
                    int currentHeight = rect.height();

                    // initial the previousHeight
                    if(previousHeight == 0) {
                        previousHeight = currentHeight;
                        return;
                    }

                    if(previousHeight == currentHeight) {
                        return;
                    }

                    // Only a drop of more than HEIGHT_STEP pixels counts as shown; any other
                    // change is reported as hidden. For example, 1800 to 1000 calls
                    // onKeyboardShown, 1000 to 1800 calls onKeyboardHidden, and 1800 to 1750 also
                    // calls onKeyboardHidden.
                    if (previousHeight - currentHeight > HEIGHT_STEP) {
                        listener.onKeyboardShown();
                        previousHeight = currentHeight;
                    } else {
                        listener.onKeyboardHidden();
                        previousHeight = currentHeight;
                    }
                }
            };
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * 移除规定<code>activity</code>上的软键盘高度监听事件，必须配合{@link KeyboardUtils#addSoftInputListener(Activity, SoftInputListener)}使用
     *
     * @param activity
     */
    public static void removeSoftInputListener(Activity activity) {
        if(layoutListener == null) {
            return;
        }

        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Clearing the field lets the next addSoftInputListener install a fresh listener.
        // previousHeight is not reset here.
        layoutListener = null;
    }
}
