/*
 * Gson fills the fields by name; NetService also builds one for local failures, with errno -1, -2
 * or an HTTP status.
 */
package com.didi.sdk.foundation.net;

/** The common head of every driver API reply: {@code errno} 0 means success. */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
