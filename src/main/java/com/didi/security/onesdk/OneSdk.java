/*
 * Static recording flag plus a listener list that setAudioRecording drains when recording goes
 * from true to false.
 */
package com.didi.security.onesdk;

import com.didi.safety.onesdk.OneSdkListener;

import java.util.ArrayList;
import java.util.List;

/** The security check's audio recording state, and who waits for that recording to finish. */
public final class OneSdk {

    private static volatile boolean audioRecording;
    private static final List<OneSdkListener> FINISH_LISTENERS = new ArrayList<>();

    private OneSdk() {
    }

    public static boolean isAudioRecording() {
        return audioRecording;
    }

    /** {@code listener} is told once, when the current recording finishes. */
    public static synchronized void addFinishListener(OneSdkListener listener) {
        FINISH_LISTENERS.add(listener);
    }

    /** Called by the recorder as it starts and stops; a stop tells, then drops, the finish listeners. */
    public static void setAudioRecording(boolean recording) {
        List<OneSdkListener> finished;
        synchronized (OneSdk.class) {
            boolean wasRecording = audioRecording;
            audioRecording = recording;
            // Starting, or stopping while already stopped, returns here, e.g. false then false
            // notifies nobody; a listener added while idle waits for the next recording to end.
            if (recording || !wasRecording) {
                return;
            }
            // The list is copied and cleared under the lock, then called outside it, so a listener
            // that adds another registers it for the next finish.
            finished = new ArrayList<>(FINISH_LISTENERS);
            FINISH_LISTENERS.clear();
        }
        for (OneSdkListener listener : finished) {
            listener.onFinish();
        }
    }
}
