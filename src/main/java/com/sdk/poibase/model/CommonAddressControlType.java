/*
 * A Serializable type with no fields, whose serialVersionUID is pinned to 1.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/** How the address page offers the common addresses. */
public class CommonAddressControlType implements Serializable {
    private static final long serialVersionUID = 1L;
}
