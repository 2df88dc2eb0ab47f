/*
 * Request and result codes for serving, with RESULT_ERROR the only negative value.
 */
package com.didi.sdk.business.api.serving.order;

/**
 * Constants for serving.
 */
public interface ServingCode {

    int REQUEST_ORDER_CODE = 2011;

    int RESULT_ERROR = -2;

    int RESULT_OK = 1;

    int RESULT_CANCELED = 2;

    int RESULT_PAY = 4;

    int RESULT_FLAG_CHANGED = 1025;
}
