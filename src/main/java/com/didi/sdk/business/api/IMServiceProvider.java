/*
 * Interface holding the order view that the IM service reads: a provider type and a status code.
 */
package com.didi.sdk.business.api;

/** The IM service's view of the app's parts. */
public interface IMServiceProvider {
    /** What the IM service reads from an order. */
    interface ImOrderInfo {
        int getProviderType();

        int getStatusCode();
    }
}
