/*
 * Declares every call the host makes on the recording service. These are init with a recording
 * config and a host config, then start, pause and stop, and registration of duration, error, state
 * and upload listeners. The rest control uploading and slicing and handle mic permission checks
 * and requests. Callers reach it through AudioRecorder.getInstance.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.fragment.app.FragmentActivity;

/** The recording service's API. */
public interface AudioRecordServiceProvider {
    void init(AudioRecordConfig recordConfig, AudioRecordServiceConfig serviceConfig);

    boolean isInitialized();

    boolean isRecording();

    void startRecord();

    void startRecord(long durationInMillis);

    void pauseRecord();

    void stopRecord();

    void registerRecordDurationListener(AudioRecordDurationListener listener);

    void unregisterRecordDurationListener(AudioRecordDurationListener listener);

    void registerRecordErrorListener(AudioRecordErrorListener listener);

    void unregisterRecordErrorListener(AudioRecordErrorListener listener);

    void registerRecordStateListener(AudioRecordStateListener listener);

    void unregisterRecordStateListener(AudioRecordStateListener listener);

    void registerRecordUploadListener(AudioRecordUploadListener listener);

    void unregisterRecordUploadListener(AudioRecordUploadListener listener);

    void resumeUploadTasks();

    void sliceAudioFile();

    boolean isMicPermissionGranted();

    void requestMicPermission(FragmentActivity curPage, MicPermissionCheckCallback callback);

    /**
     * The scene argument is checked against AudioRecordScene only by lint, since the annotation is
     * kept in source only.
     */
    void requestMicPermission(@AudioRecordScene int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);

    void checkMicPermission(@AudioRecordScene int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);
}
