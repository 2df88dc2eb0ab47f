/*
 * Adds no members to PoiSelectParam and only fixes the serialization version.
 */
package com.sdk.poibase;

/** The parameters of an address page. */
public class AddressParam<A, C> extends PoiSelectParam<A, C> {
    private static final long serialVersionUID = 1L;
}
