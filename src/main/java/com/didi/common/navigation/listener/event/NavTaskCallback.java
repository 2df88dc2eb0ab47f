/*
 * Tracks a navigation task's lifecycle through start, pause, stop and finish, plus batch start and
 * finish events that carry step lists and a batch id.
 */
package com.didi.common.navigation.listener.event;

import java.util.ArrayList;

import com.didi.common.navigation.data.NavStepInfo;

public interface NavTaskCallback {
    void onStart();
    void onBatchStarted(ArrayList<NavStepInfo> navSteps, String batchId);
    void onPause();
    void onStop();
    void onFinish();
    void onBatchFinished(ArrayList<NavStepInfo> navSteps, String batchId);
}
