/*
 * A serializable tag that holds only a name, which is null when unset.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/** A tag of a POI. */
public class TagType implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
}
