package com.sdk.poibase;

/** Callback for the user's common addresses. */
public interface CommonAddressCallback {
}
