/*
 * Loads the algorithm model for a controller and turns the outcome into a session state. On
 * success it either hands off to the external starter or marks the session READY. On failure it
 * may record error info and report a business error, then marks the session FAILED. Anything
 * thrown while setting up or calling initAlgo is reported like a failure with code 0.
 */
package com.didi.safety.onesdk.camera;

import com.didi.safety.onesdk.AlgoSession;
import com.didi.safety.onesdk.business.ApolloHolder;
import com.didi.safety.onesdk.util.ErrorReportUtil;
import com.didi.safety.onesdk.util.LogUtil;
import com.didichuxing.alphaonesdk.AlphaOneSdk;

class InitAlgoTask implements Runnable {
    final AlgoCameraController controller;
    /**
     * Passed to initAlgo and to onAlgoInitResult.
     */
    final int algoType;
    /**
     * Selects the session that receives error info, and the model that startExternal is given.
     */
    final int modelId;

    InitAlgoTask(AlgoCameraController owner, int algoType, int modelId) {
        this.controller = owner;
        this.algoType = algoType;
        this.modelId = modelId;
    }

    @Override
    public void run() {
        try {
            AlphaOneSdk.ModelLoadListener listener = new AlphaOneSdk.ModelLoadListener() {
                @Override
                public void onModelLoaded(int code, String msg) {
                    LogUtil.d("OneSDK", "模型加载 code : " + code + "  msg : " + msg);

                    // The result is reported before any state change, and CODE_SUCCESS is the only
                    // success code.
                    controller.onAlgoInitResult(code == AlphaOneSdk.CODE_SUCCESS, algoType, code, msg);
                    if (code == AlphaOneSdk.CODE_SUCCESS) {
                        // The external start path needs both a registered starter and the config
                        // switch; otherwise the session goes straight to READY.
                        if (AlgoCameraController.externalStarter != null && (SafetyConfig.useExternalStarter())) {
                            controller.startExternal(modelId);
                        } else {
                            AlgoCameraController.setSessionState(controller, AlgoSession.STATE_READY);
                        }
                    } else {
                        // Reporting needs params with a bizType. Without them, the code skips
                        // directly to FAILED.
                        if (SafetyConfig.getParams() != null
                                && SafetyConfig.getParams().bizType != null) {
                            if (ApolloHolder.isErrorReportEnabled()) {
                                String errInfo = ErrorReportUtil.buildErrorInfo(controller.context, code, msg);
                                // The info is built from the context, code and message, and stored
                                // on the session for modelId.
                                controller.getSession(modelId).setErrorInfo(errInfo);
                            }

                            if (ApolloHolder.isBizReportEnabled(SafetyConfig.getParams().bizType.toString())) {
                                ErrorReportUtil.reportBizError(controller.context, SafetyConfig.getParams().bizType);
                            }
                        }

                        // FAILED is set whether or not any reporting ran.
                        AlgoCameraController.setSessionState(controller, AlgoSession.STATE_FAILED);

                    }

                }
            };

            AlgoCameraController.initAlgo(controller, algoType, listener);
        } catch (Throwable t) {
            // The message is prefixed with "initAlgo:" and carries the throwable's text.
            controller.onAlgoInitResult(false, algoType, 0, "initAlgo:" + t);
            AlgoCameraController.setSessionState(controller, AlgoSession.STATE_FAILED);
        }
    }


}
