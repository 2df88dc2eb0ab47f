/*
 * Groups the string keys for order parameters and the action names for order events under nested
 * interfaces, so code that writes and reads these values shares one literal.
 */
package com.didi.sdk.business.api.serving.order;

public interface OrderConstants {
    interface Keys {
        interface ParamKeys {
            /**
             * Key prefixes vary (params_, order_, o_, is, im_), so use these constants rather than
             * rebuilding the strings.
             */
            String DATA_KEY = "params_data";
            String OID_KEY = "params_oid";
            String STATE_KEY = "o_state";
            String PAY_STATUS_KEY = "params_pay_status";
            String PASSENGER_ID_KEY = "order_passenger_id";
            String BUSINESS_ID_KEY = "order_business_id";
            String PRE_FINISHED_KEY = "isOrderPreFinished";
            String IM_PRODUCT_ID_KEY = "im_product_id";
            String TRAVEL_ID_KEY = "params_travel_id";
        }

        interface ActionNames {
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_STATUS_ERROR = "action_order_status_error";
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_CHANGE_ROUTE = "action_order_change_route";
            /**
             * Unlike the other action names this value is all upper case, so a lowercase
             * comparison would not match.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }
    }
}
