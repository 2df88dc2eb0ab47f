/*
 * Serializable with a fixed UID, so instances can go into a Bundle as Serializable extras.
 */
package com.didi.payment.sign.server.bean;

import java.io.Serializable;

/** The sign (agreement) info of a pay channel, as the payment server gives it. */
public class SignInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
