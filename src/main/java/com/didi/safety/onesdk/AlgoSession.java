/*
 * Holds a fixed model id and a state among three int codes, starting at STATE_LOADING; state and
 * errorInfo are volatile, so a value set on one thread is seen on others.
 */
package com.didi.safety.onesdk;

/** One detection session per model id: its state and the error info of a failed load. */
public class AlgoSession {
    public static final int STATE_LOADING = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_FAILED = 2;

    private final int modelId;
    private volatile int state = STATE_LOADING;
    /**
     * Null until setErrorInfo is called.
     */
    private volatile String errorInfo;

    public AlgoSession(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
