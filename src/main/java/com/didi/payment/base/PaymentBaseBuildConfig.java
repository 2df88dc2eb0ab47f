/*
 * Holds compile-time constants describing a release, non-debug build at version 1.0; CHANNEL
 * carries the same string as BUILD_TYPE.
 */
package com.didi.payment.base;

public final class PaymentBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.payment.base";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
