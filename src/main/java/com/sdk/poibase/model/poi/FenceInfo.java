/*
 * A Serializable type with no fields, whose serialVersionUID is pinned.
 */
package com.sdk.poibase.model.poi;

import java.io.Serializable;

/** A recommended pickup fence. */
public class FenceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
