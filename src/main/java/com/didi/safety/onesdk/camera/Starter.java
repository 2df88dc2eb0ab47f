/*
 * A start hook that receives a session, its camera config and a callback.
 */
package com.didi.safety.onesdk.camera;

import com.didi.safety.onesdk.AlgoSession;

import org.json.JSONObject;

public interface Starter {

    void start(AlgoSession session, JSONObject cameraConfig, Runnable callback);
}
