/*
 * A single-constant enum serves as the process-wide holder, and the volatile field lets a set on
 * one thread be seen by later gets on others.
 */
package com.kf.universal.base.pay;

import com.kf.universal.open.param.UniversalPayParams;

/** Holds the params of the payment in progress (null when none). */
public enum PayParamsHolder {
    instance;

    private volatile UniversalPayParams params;

    public UniversalPayParams getParams() {
        return params;
    }

    public void setParams(UniversalPayParams params) {
        this.params = params;
    }
}
