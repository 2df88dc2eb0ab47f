/*
 * Passes an intercept and its optional result callback straight to DiFaceVerifier.verify through
 * one shared instance, adding no checks of its own.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.core.carstatus.api.model.InterceptHandleModel

/** Handles the server's intercepts: runs the face verification and reports its result. */
class CarStatusManager private constructor() {

    fun handleIntercept(model: InterceptHandleModel) {
        DiFaceVerifier.verify(model.interceptModel, model.faceVerifyResultCallback)
    }

    companion object {
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
