/*
 * One controller per activity ties together a camera device, a preview flag and one detection
 * session per model id. start makes a session current, queues the camera open and queues the model
 * load on a worker shared by all controllers. The static helpers act on a controller passed in to
 * them. The constructor registers a lifecycle guard on the Application, and only release
 * unregisters it.
 */
package com.didi.safety.onesdk.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Camera;

import com.didi.safety.onesdk.AlgoSession;
import com.didi.safety.onesdk.util.LogUtil;
import com.didichuxing.alphaonesdk.AlphaOneSdk;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The camera and detection-algorithm controller of one activity: it follows the activity's
 * lifecycle through {@link CameraCloseGuard} and loads the model off the main thread.
 */
public class AlgoCameraController {
    /** Told of camera and algorithm errors. */
    public interface ErrorListener {
        void onError(Exception e);
    }

    /** Takes over a session once its model is loaded, when {@link SafetyConfig} allows it. */
    public static Starter externalStarter;

    /**
     * Shared by all controllers, so model loads from every activity run one at a time in the order
     * queued.
     */
    private static final ExecutorService ALGO_WORKER = Executors.newSingleThreadExecutor();

    final Context context;
    PreviewController previewController = new PreviewController();
    CameraDevice camera = new CameraDevice(this);
    ErrorListener errorListener;
    private final Map<Integer, AlgoSession> sessions = new HashMap<>();
    private volatile AlgoSession current;
    private final Application application;
    final CameraCloseGuard guard;

    public AlgoCameraController(Activity activity, ErrorListener errorListener) {
        context = activity.getApplicationContext();
        this.errorListener = errorListener;
        application = activity.getApplication();
        guard = new CameraCloseGuard(this, activity);
        // Registered on the Application, the guard gets callbacks for every activity of the app,
        // not only this one.
        application.registerActivityLifecycleCallbacks(guard);
    }

    /** Opens the camera and loads the model of algoType for the session of modelId. */
    public AlgoSession start(int algoType, int modelId) {
        // Set before the load is queued, so setSessionState during the load hits this session; a
        // second start moves current even if the first load is still running.
        current = getSession(modelId);
        resumeCamera();
        // Runs on a different executor from the camera open, so the model load and the open can
        // finish in either order.
        ALGO_WORKER.execute(new InitAlgoTask(this, algoType, modelId));
        return current;
    }

    synchronized AlgoSession getSession(int modelId) {
        AlgoSession session = sessions.get(modelId);
        if (session == null) {
            session = new AlgoSession(modelId);
            sessions.put(modelId, session);
        }
        return session;
    }

    void resumeCamera() {
        camera.open();
        previewController.resume();
    }

    void pauseCamera() {
        previewController.pause();
        camera.close();
    }

    void release() {
        previewController.pause();
        camera.release();
        application.unregisterActivityLifecycleCallbacks(guard);
    }

    /**
     * Only failures reach the listener; type 2 with code -1 and msg "timeout" gives "algo 2 init
     * failed, code -1: timeout".
     */
    void onAlgoInitResult(boolean success, int algoType, int code, String msg) {
        LogUtil.d("OneSDK", "algo " + algoType + " init " + success + ", code " + code + ", " + msg);
        if (!success && errorListener != null) {
            errorListener.onError(new Exception("algo " + algoType + " init failed, code " + code + ": " + msg));
        }
    }

    void startExternal(int modelId) {
        final AlgoSession session = getSession(modelId);
        JSONObject cameraConfig = new JSONObject(Collections.singletonMap("modelId", modelId));
        // The session turns READY only when the starter runs the callback; the config it gets
        // holds just modelId, as in {"modelId":3}.
        externalStarter.start(session, cameraConfig, () -> session.setState(AlgoSession.STATE_READY));
    }

    /**
     * Acts on whichever session is current at call time, so after a second start it updates the
     * newer session.
     */
    static void setSessionState(AlgoCameraController controller, int state) {
        controller.current.setState(state);
    }

    static void initAlgo(AlgoCameraController controller, int algoType, AlphaOneSdk.ModelLoadListener listener) {
        AlphaOneSdk.loadModel(controller.context, algoType, listener);
    }

    /** Whether the preview was paused with the activity. */
    static class PreviewController {
        private volatile boolean paused;

        void pause() {
            paused = true;
        }

        void resume() {
            paused = false;
        }

        boolean wasPaused() {
            return paused;
        }
    }

    /** The device camera, opened and closed on its own thread; closing takes a while. */
    static class CameraDevice {
        private final AlgoCameraController owner;
        /**
         * One thread per camera keeps opens and closes in call order, and device is touched only
         * on that thread.
         */
        private final ExecutorService worker = Executors.newSingleThreadExecutor();
        private Camera device;
        private volatile boolean closing;

        CameraDevice(AlgoCameraController owner) {
            this.owner = owner;
        }

        void open() {
            worker.execute(() -> {
                if (device == null) {
                    try {
                        device = Camera.open();
                    } catch (RuntimeException e) {
                        if (owner.errorListener != null) {
                            owner.errorListener.onError(e);
                        }
                    }
                }
            });
        }

        void close() {
            // Set before queueing, so isClosing reads true from this call until a queued close
            // task has run.
            closing = true;
            worker.execute(() -> {
                if (device != null) {
                    device.release();
                    device = null;
                }
                closing = false;
            });
        }

        void release() {
            close();
            // shutdown still lets the close task just queued run before the thread ends.
            worker.shutdown();
        }

        boolean isClosing() {
            return closing;
        }
    }
}
