/*
 * Sends payment analytics events through OmegaSDK and adds order context from PayParamsHolder's
 * current params to each event's map.
 */
package com.kf.universal.base.pay;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.pay.PayConstants.ParamKeys;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付统计
 */
public class PayTracker {

    public static void trackEvent(String evt) {
        trackEvent(evt, null);
    }

    public static void trackEvent(String evt, Map<String,Object> params) {
        // When no params are held, the map goes out as the caller passed it, possibly null.
        UniversalPayParams payParams = PayParamsHolder.instance.getParams();
        if (payParams != null) {
            if (params == null) {
                // A null map is replaced so the context can be added, while a non-null map is
                // changed in place, so the caller sees the added keys.
                params = new HashMap<>();
            }
            params.put(ParamKeys.BUSINESS_ID, payParams.bid);
            params.put(ParamKeys.ORDER_ID, payParams.oid);
            params.put(ParamKeys.ORDER_STATUS, payParams.orderStatus);
            params.put(ParamKeys.CARLEVEL, payParams.carLevel);
            // Prepay forces source 1; for example, isPrepay with source 3 still records 1.
            int source = payParams.isPrepay ? 1 : payParams.source;
            params.put(ParamKeys.SOURCE, source);
        }
        OmegaSDK.trackEvent(evt, params);
    }

}
