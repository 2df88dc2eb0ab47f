/*
 * Holds the one provider instance, created when the class loads; the private constructor keeps
 * callers on getInstance.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceProviderImpl;

/** The recording service's entry: one service for the app. */
public final class AudioRecorder {
    private static final AudioRecordServiceProvider INSTANCE = new AudioRecordServiceProviderImpl();

    private AudioRecorder() {
    }

    public static AudioRecordServiceProvider getInstance() {
        return INSTANCE;
    }
}
