package com.didi.sdk.business.api;

/** The service API's shared contracts. */
public interface ServiceApi {
    /** The service codes an order carries. */
    interface ServiceCodes {
    }
}
