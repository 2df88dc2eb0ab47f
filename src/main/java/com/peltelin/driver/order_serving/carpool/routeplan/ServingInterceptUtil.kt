/*
 * Routes an intercept raised during order serving to the car status manager, attaching a face
 * verification callback that decides what happens afterwards. A caller passes its current Activity
 * and the intercept model, and the face result either refreshes the shared order cache or finishes
 * that Activity.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.app.Activity
import com.didi.sdk.business.api.LogServiceHolder
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptHandleModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 *  Description:服务中拦截统一工具类
 */
class ServingInterceptUtil {

    companion object {
        const val TAG = "ServingInterceptUtil =>"

        /**
         * A null model is ignored, and nothing is logged or handled for it.
         */
        fun doIntercept(context: Activity, model: InterceptModel?) {
            if (model == null) {
                return
            }
            LogServiceHolder.getLogService().infoWithTag(
                TAG,
                "enter serving intercept, type = ${model.getInterceptType()}"
            )
            // 人脸校验结果：通过则刷新订单缓存，失败则关闭当前页面
            val handleResultListener = object :
                IDiFaceVerifyResultCallback {
                    override fun onResult(result: Boolean) {
                        LogServiceHolder.getLogService().infoWithTag(
                            TAG,
                            "serving intercept-face result："+result
                        )
                        if (result) {
                            OrderCache.getInstance().refresh()
                        } else {
                            context.finish()
                        }
                    }
                }
            // The builder wraps the incoming model together with the callback, so the manager can
            // report the face result back here.
            val builder =
                InterceptHandleModel.Builder()
            builder.setFaceVerifyResultCallback(handleResultListener)
            val handleModel = builder.build(model)
            // Handing off is the last step here; any later outcome arrives only through onResult.
            CarStatusManager.getInstance().handleIntercept(handleModel)
        }
    }

}
