/*
 * A fixed serialVersionUID of 1 keeps saved forms readable across compatible class changes.
 */
package com.didi.payment.sign.server.bean;

import java.io.Serializable;

/** The result of turning on auto pay, as the payment server gives it. */
public class AutoPayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
