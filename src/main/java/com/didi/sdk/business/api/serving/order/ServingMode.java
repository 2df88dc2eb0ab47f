/*
 * Mode flags where DEFAULT, 0, is neither ENABLED nor DISABLED.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingMode {
    int ENABLED = 1;
    int DISABLED = 2;
    int DEFAULT = 0;
}
