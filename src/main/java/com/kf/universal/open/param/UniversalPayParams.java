/*
 * A plain serializable carrier of public order and payment fields, which callers fill and read
 * directly.
 */
package com.kf.universal.open.param;

import java.io.Serializable;

/** The order and payment context of the universal cashier. */
public class UniversalPayParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
