package com.didichuxing.alphaonesdk;

import android.content.Context;

/**
 * Stand-in for the detection-model engine (native models). It holds no models: a load of any
 * algorithm type of 0 or more reports success, a negative type reports that no model exists.
 */
public final class AlphaOneSdk {
    public static final int CODE_SUCCESS = 100000;
    public static final int CODE_NO_MODEL = 100001;

    /** Told once when a model load ends. */
    public interface ModelLoadListener {
        void onModelLoaded(int code, String msg);
    }

    private AlphaOneSdk() {
    }

    public static void loadModel(Context context, int algoType, ModelLoadListener listener) {
        if (algoType < 0) {
            listener.onModelLoaded(CODE_NO_MODEL, "no model for algo type " + algoType);
        } else {
            listener.onModelLoaded(CODE_SUCCESS, "model " + algoType + " loaded");
        }
    }
}
