/*
 * Only Builder creates it. The callback is set first and is optional, and build takes the required
 * InterceptModel, so a model built without a callback carries null.
 */
package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/** An intercept to handle, with who is told the face verification's result. */
class InterceptHandleModel private constructor(
    val interceptModel: InterceptModel,
    val faceVerifyResultCallback: IDiFaceVerifyResultCallback?
) {

    class Builder {
        private var faceVerifyResultCallback: IDiFaceVerifyResultCallback? = null

        /**
         * Returns the builder for chaining; calling it again replaces the earlier callback.
         */
        fun setFaceVerifyResultCallback(callback: IDiFaceVerifyResultCallback?) = apply {
            faceVerifyResultCallback = callback
        }

        fun build(model: InterceptModel) = InterceptHandleModel(model, faceVerifyResultCallback)
    }
}
