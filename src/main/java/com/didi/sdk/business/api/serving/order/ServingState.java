/*
 * Three serving states: IDLE 0, STARTED 1, FINISHED 2.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingState {
    int IDLE = 0;
    int STARTED = 1;
    int FINISHED = 2;
}
