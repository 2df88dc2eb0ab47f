/*
 * A serializable extra POI field, whose flag is false when unset.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiExtendInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean enableEnterConfirmDropOffPage;
}
