package com.sdk.poibase;

/** Callback for the business's handle on the address page. */
public interface ManagerCallback {
}
