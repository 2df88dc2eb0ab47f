/*
 * Int codes for order status values.
 */
package com.didi.sdk.business.api.serving.order;

/**
 * The enumeration of order status.
 */
public interface OrderStatus {
    /**
     * Shares the value 2011 with ServingCode.REQUEST_ORDER_CODE, while the status codes below are
     * small and not contiguous.
     */
    int ORDER_CODE_BASE = 2011;

    int ORDER_PENDING = 1;

    int ORDER_ACCEPTED = 2;

    int ORDER_CANCELED_BY_DRIVER = 4;

    int ORDER_CANCELED_BY_PASSENGER = 5;

    int ORDER_ERROR = 7;

    int ORDER_SERVING = 8;

    int ORDER_ARRIVED = 11;

    int ORDER_CREATED = 12;
}
