package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the face-verification SDK (camera capture plus the verification service): a
 * verification waits until the camera side reports its outcome through {@link #finish(boolean)}.
 */
public final class DiFaceVerifier {

    private static final List<IDiFaceVerifyResultCallback> PENDING = new ArrayList<>();

    private DiFaceVerifier() {
    }

    /** Starts a verification for {@code model}; {@code callback} hears its outcome once. */
    public static synchronized void verify(InterceptModel model, IDiFaceVerifyResultCallback callback) {
        if (callback != null) {
            PENDING.add(callback);
        }
    }

    /** The camera side's outcome: tells every waiting verification and ends them. */
    public static void finish(boolean passed) {
        List<IDiFaceVerifyResultCallback> waiting;
        synchronized (DiFaceVerifier.class) {
            waiting = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (IDiFaceVerifyResultCallback callback : waiting) {
            callback.onResult(passed);
        }
    }
}
