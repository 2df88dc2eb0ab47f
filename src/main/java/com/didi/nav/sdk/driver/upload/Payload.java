/*
 * Holds a byte array and a length, both public and writable.
 */
package com.didi.nav.sdk.driver.upload;

public class Payload {

    public byte[] data;
    public int length;
}
