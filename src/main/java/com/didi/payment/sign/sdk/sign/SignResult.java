package com.didi.payment.sign.sdk.sign;

/** The outcome of a sign flow. */
public class SignResult {
}
