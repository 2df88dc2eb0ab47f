/*
 * Counts down with one self-reposting Runnable on a main-looper handler. start sets stopAt from
 * elapsedRealtime and posts the Runnable at once, and cancel removes it. Because stopAt is the
 * only per-run state, start always restarts the full duration.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down {@code millisInFuture} on the main looper, calling {@link #onTick} every
 * {@code countDownInterval} and {@link #onFinish} at the end. {@link #start} may be called again,
 * also from {@code onFinish}, to count down anew.
 */
public abstract class LocalCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopAt;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            // The wait is capped by the time left, e.g. 2500 ms left with a 1000 ms interval waits
            // 1000, while 300 left waits only 300, so the last run lands near stopAt.
            handler.postDelayed(this, Math.min(left, countDownInterval));
        }
    };

    public LocalCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized LocalCountDownTimer start() {
        // Removing pending runs first keeps a restart from leaving two chains running.
        handler.removeCallbacks(step);
        stopAt = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(step);
        return this;
    }

    public synchronized void cancel() {
        handler.removeCallbacks(step);
    }
}
