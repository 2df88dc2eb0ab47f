package com.sdk.poibase;

/** Callback for search text changes on the address page. */
public interface SearchTextCallback {
}
