/*
 * Fetches the route plan for one travel ID, showing a loading indicator during the request and, on
 * a bad or failed reply, a retry dialog that reissues the request. getRoutePlan stores the ID and
 * listener in fields, and getRouteList reads them at request and reply time, so a retry reuses the
 * same ID and listener. Each request gets its own TimeOutUtil, and a reply arriving once
 * getLongTimeOut reports true is dropped. A valid list is stored in a companion field shared by
 * all instances before the listener is called.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.app.Activity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.routeplan.RoutePlanFetcher
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class RoutePlanUtil {

    /**
     * 目标行程单 ID
     */
    private var mTravelId: String? = null

    /**
     * 监听器
     */
    private var mRoutePlanListener: RoutePlanListener? = null

    /**
     * 获取路线规划信息
     * @param context 上下文
     * @param travelId 行单 ID
     * @param listener 监听器
     */
    fun getRoutePlan(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        // Both fields are overwritten on every call, so a reply to an earlier request reports to
        // whichever listener was stored last.
        mTravelId = travelId
        mRoutePlanListener = listener
        getRouteList(context)
    }

    /**
     * 接口的真正调用(如果接口调用失败了会弹modal，点击重试再次调用接口)
     * @param activity 上下文
     */
    private fun getRouteList(activity: Activity) {
        val timeOut = TimeOutUtil()
        // A null or empty ID returns before the loading indicator appears, so the listener is
        // never called and no dialog is shown.
        if (StringUtils.isEmpty(mTravelId)) {
            LogManager.getInstance().info(TAG, "travelId == null")
            return
        }
        DialogManager.getInstance().showLoading()
        val callback: NetRequestCallback<QueryRoutePlanningResponse> = object : NetRequestCallback<QueryRoutePlanningResponse> {

            override fun onReceiveResponse(requestId: String?, response: QueryRoutePlanningResponse?) {
                // Loading is hidden before the timeout check, so the indicator disappears even
                // when the reply is then ignored.
                DialogManager.getInstance().hideLoading()
                if (timeOut.getLongTimeOut()) {
                    return
                }
                timeOut.stopTimer()
                if (!isValidRouteList(response)) {
                    showRetryDialog(activity)
                    return
                }
                val routeList = response?.data?.routePlanDatas
                // The shared list is updated before the listener runs, so a listener calling
                // queryRoutePlanData gets this same list.
                updateRoutePlanData(routeList)
                mRoutePlanListener?.success(routeList)
                LogManager.getInstance().info(TAG, "routePlan size = ${routeList?.size}")
            }

            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                DialogManager.getInstance().hideLoading()
                LogManager.getInstance().info(TAG, "RoutePlanUtil onReceiveError： errno = ${response?.errno}， errmsg = ${response?.errmsg}")
                if (timeOut.getLongTimeOut()) {
                    return
                }
                timeOut.stopTimer()
                showRetryDialog(activity)
            }
        }
        timeOut.startTimer(callback)
        val fetcher = RoutePlanFetcher()
        // The non-null assertion holds because the empty check above already returned for a null
        // ID.
        fetcher.fetchRoutePlan(mTravelId!!, callback)
    }

    /**
     * 判断是否是合法的路线规划数据
     * @param response 接口返回
     */
    private fun isValidRouteList(response: QueryRoutePlanningResponse?): Boolean {
        val routeList = response?.data?.routePlanDatas
        // Checks run in order: an empty or null list, then a non-zero errno, then the order cache,
        // and the first failure returns false and triggers the retry dialog.
        if (routeList == null || routeList.isEmpty()) {
            LogManager.getInstance().info(TAG, "onReceiveResponse：routeList is null")
            return false
        }
        if (response?.errno != 0) {
            LogManager.getInstance().info(TAG, "onReceiveResponse：errno = ${response?.errno}， errmsg = ${response?.errmsg}")
            return false
        }
        // Only the first entry's oid is looked up; for example, with two entries whose first oid
        // is not in OrderCache, the reply is rejected.
        if (OrderCache.getInstance().getOrder(routeList.first().oid) == null) {
            LogManager.getInstance().info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    /**
     * 路线规划查询接口失败后，弹出重试弹窗
     * @param activity 上下文
     */
    private fun showRetryDialog(activity: Activity) {
        // The dialog cannot be cancelled, so its single button is the only exit, and its type 1
        // matches the which == 1 check that restarts the request.
        DialogManager.getInstance().showDialog(activity,
                DialogServiceProvider.DialogInfo.Builder()
                        .setTitle(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
                        .setContent(activity.getString(R.string.hh_travel_route_plan_fail_dialog_content))
                        .setCancelable(false)
                        .setButtonInfo(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(activity.getString(R.string.retry)).setDismiss(true).setType(1).build())
                        .build(), { which, _, _ ->
                    // 点击重试按钮后重新请求
                    if (which == 1) {
                        getRouteList(activity)
                    }
                })

    }


    /**
     * success is only called with a non-empty list that passed isValidRouteList.
     */
    interface RoutePlanListener {
        /**
         * 拉取路线规划成功回调
         * @param list 路线规划
         */
        fun success(list: List<NRoutePlanData>?)
    }

    companion object {
        const val TAG = "RoutePlanUtil =>"
        /**
         * Shared by every instance, it starts as an empty list and then holds whatever was last
         * passed to updateRoutePlanData, including null.
         */
        private var mRouteList: List<NRoutePlanData>? = ArrayList()
        @Synchronized
        @JvmStatic
        fun queryRoutePlanData(): List<NRoutePlanData>? {
            return mRouteList
        }

        @JvmStatic
        fun updateRoutePlanData(routePlanDatas: List<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }
    }
}
