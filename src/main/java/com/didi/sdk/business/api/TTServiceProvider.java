/*
 * Constants and the listener for TTService. The three priorities are plain ints that TTService's
 * queue compares numerically, so HIGH beats NORMAL and NORMAL beats LOW.
 */
package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The types of the TTS service ({@link TTService}). */
public final class TTServiceProvider {
    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_HIGH = 2;

    private TTServiceProvider() {
    }

    /** Tasks of a higher priority play first; equal ones in the order they came. */
    @IntDef({PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {
    }

    /** Hears one TTS task: it starts and then completes, or is cancelled. */
    public interface Listener {
        /**
         * Called when the task leaves the queue and the engine starts it; a task cancelled while
         * waiting never gets it.
         */
        void onStart(int taskId);

        void onComplete(int taskId);

        /**
         * Called instead of onComplete, whether the task was playing or still waiting.
         */
        void onCancel(int taskId);
    }
}
