package com.sdk.poibase.homecompany;

/** Receives the loaded home and company addresses. */
public interface AddressCallback {
}
