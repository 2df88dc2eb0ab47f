/*
 * A Gson-mapped, Serializable intercept that holds only intercept_type.
 */
package com.didi.sdk.business.core.carstatus.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A server's order to stop the driver until a check (such as a face verification) passes. */
public class InterceptModel implements Serializable {

    @SerializedName("intercept_type")
    private int interceptType;

    /**
     * The no-argument form leaves interceptType at 0.
     */
    public InterceptModel() {
    }

    public InterceptModel(int interceptType) {
        this.interceptType = interceptType;
    }

    public int getInterceptType() {
        return interceptType;
    }
}
