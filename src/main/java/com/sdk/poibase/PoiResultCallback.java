/*
 * Callback handed the scene, request code and Activity when a page delivers its data.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface PoiResultCallback {
    /**
     * 页面数据回调.
     */
    void onPoiResult(int scene, int requestCode, Activity activity);
}
