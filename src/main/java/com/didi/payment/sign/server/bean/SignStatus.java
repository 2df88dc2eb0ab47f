/*
 * Declares no fields, so its serialized form carries only the class descriptor.
 */
package com.didi.payment.sign.server.bean;

import java.io.Serializable;

/** The sign state shown to the user, as the payment server gives it. */
public class SignStatus implements Serializable {
    private static final long serialVersionUID = 1L;
}
