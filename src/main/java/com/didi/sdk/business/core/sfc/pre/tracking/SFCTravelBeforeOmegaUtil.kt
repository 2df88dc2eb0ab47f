/*
 * Reports order and trip detail screen interactions as analytics events through the OmegaTracker
 * singleton. Each function builds a parameter map from its arguments and sends it in one
 * trackEvent call under a fixed event name. No state is kept between calls, so the functions can
 * be called in any order. Nullable ids go into the map as they are, not dropped.
 */
package com.didi.sdk.business.core.sfc.pre.tracking

import com.didi.sdk.business.api.OmegaTracker

class SFCTravelBeforeOmegaUtil {


    companion object {
        /**
         * Meant as the page argument, which every event except the two popup ones and
         * trackBeginTravel sends as "page".
         */
        const val PAGE_TYPE_SFC_ORDER_DETAIL = "sfc_order_detail"

        /**
         * orderState is sent unchanged under the key order_status, so the field names differ
         * between the code and the event.
         */
        fun hh_im_ck(page: String, orderId: String?, travelId: String?, orderState: Int) {
            OmegaTracker.getInstance().trackEvent(
                "hh_im_ck", mutableMapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                    "order_status" to orderState,
                )
            )
        }

        fun hh_phone_ck(page: String, orderId: String?, travelId: String?, orderState: Int) {
            OmegaTracker.getInstance().trackEvent(
                "hh_phone_ck",
                mutableMapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                    "order_status" to orderState,
                )
            )
        }

        @JvmStatic
        fun hh_sfc_trip_step_ck(page: String, orderId: String?, travelId: String?) {
            OmegaTracker.getInstance().trackEvent(
                "hh_sfc_trip_step_ck",
                mutableMapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                )
            )
        }

        @JvmStatic
        fun hh_sfc_onemore_order_ck(page: String, orderId: String?, travelId: String?) {
            OmegaTracker.getInstance().trackEvent(
                "hh_sfc_onemore_order_ck",
                mutableMapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                )
            )
        }

        @JvmStatic
        fun hh_sfc_more_pickuporder_ck(page: String, travelId: String?) {
            OmegaTracker.getInstance().trackEvent(
                "hh_sfc_more_pickuporder_ck",
                mutableMapOf(
                    "page" to page,
                    "travel_id" to travelId,
                )
            )
        }

        /**
         * Uses a read-only mapOf here, while the other events build a mutable map.
         */
        @JvmStatic
        fun hh_sfc_adjust_order_popup_sw(travelId: String?) {
            OmegaTracker.getInstance().trackEvent(
                "hh_sfc_adjust_order_popup_sw",
                mapOf(
                    "travel_id" to travelId,
                )
            )
        }

        /**
         * btnTxt is reported under the key bt_txt, so analytics can tell which popup button was
         * pressed.
         */
        @JvmStatic
        fun hh_sfc_adjust_order_popup_ck(travelId: String?, btnTxt: String?) {
            OmegaTracker.getInstance().trackEvent(
                "hh_sfc_adjust_order_popup_ck",
                mutableMapOf(
                    "travel_id" to travelId,
                    "bt_txt" to btnTxt,
                )
            )
        }

        const val PAGE_TYPE_SFC_TRAVEL_DETAIL = "sfc_travel_detail"

        /**
         * The event name sent is hh_pickup_more_bt_ck, not the function name, so search for that
         * string when tracing this event.
         */
        fun kf_wait_moreOperate_ck(page: String, orderId: String?, travelId: String?) {
            OmegaTracker.getInstance().trackEvent(
                "hh_pickup_more_bt_ck",
                mutableMapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                )
            )
        }

        /**
         * 开始行程请求结果，code 为空时上报 -1
         */
        @JvmStatic
        fun trackBeginTravel(travelId: String?, code: Int?) {
            // Passing 200 sends code 200, and passing null sends -1.
            OmegaTracker.getInstance().trackEvent(
                "hh_tech_sfc_begin_travel_result_ck",
                mutableMapOf(
                    "travel_id" to travelId,
                    "code" to (code ?: -1),
                )
            )
        }

    }

}
