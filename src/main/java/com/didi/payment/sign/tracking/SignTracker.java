/*
 * Reports signing-flow analytics events to OmegaSDK. The track overloads add passenger and city
 * ids from UserInfoHelper to the parameters before sending. trackBindError maps a numeric pay
 * channel to a bind-failure event and sends only the error message.
 */
package com.didi.payment.sign.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.util.UserInfoHelper;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/*
 * 统一签约 埋点类
 */
public class SignTracker {
    public static void track(Context context, String event) {
        // Passes a fresh map because the other overload writes into it, so it needs a mutable map.
        track(context, event, new HashMap<String, Object>());
    }

    // 在传入的参数中补充乘客 id 和城市 id 后上报
    public static void track(Context context, String event, Map<String, Object> params) {
        Map userInfo = UserInfoHelper.getUserInfo(context);
        // Writes into the caller's map, overwriting any existing passenger_id or city_id entries.
        params.put(TrackKeys.CommonParams.passengerId, userInfo.get("uid"));
        params.put(TrackKeys.CommonParams.cityId, userInfo.get("city_id"));
        OmegaSDK.trackEvent(event, params);
    }

    /**
     * 绑定签约失败埋点
     *
     * @param payChannel 支付渠道
     * @param errMsg     错误信息
     */
    public static void trackBindError(int payChannel, String errMsg) {
        String eventName = null;
        // Channels 194 and 133 both give the WeChat event. Any other channel leaves eventName
        // null, so nothing is reported.
        switch (payChannel) {
            case 194://微信
                eventName = TrackKeys.EventKeys.wechatBindError;
                break;
            case 133://微信
                eventName = TrackKeys.EventKeys.wechatBindError;
                break;
            case 134://支付宝
                eventName = TrackKeys.EventKeys.alipayBindError;
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errMsg);
            OmegaSDK.trackEvent(eventName, "", params);
        }
    }
}
