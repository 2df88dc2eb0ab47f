/*
 * NetService sends every request as a form POST whatever this value is.
 */
package com.didi.sdk.foundation.net.core;

/** HTTP method of a request: params go as a form body. */
public enum NetRequestType {
    POST
}
