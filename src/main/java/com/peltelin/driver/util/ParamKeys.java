/*
 * Collects shared constants: string keys for URLs, parameters, messages and actions, one config
 * file name, numeric codes and small named integers. Changing a key's string value changes it for
 * every user of that constant at once.
 */
package com.peltelin.driver.util;

/**
 * Interface fields are implicitly public static final. A class implementing this interface can use
 * the names unqualified.
 */
public interface ParamKeys {

    public static final String SERV_STANDARD_URL_KEY = "serv_standard_url";

     public static final String PASSPORT_URL_KEY = "passport_url";

     public static final String API_URL_KEY = "api_url";

    public static final String API_V2_URL_KEY = "api_v2_url";

    public static final String API_V2_OTHER_URL_KEY = "api_v2_other_url";

     public static final String FEE_DETAIL_URL_KEY = "fee_detail_url";

    public static final String PARAMS_TTS_KEY = "params_tts";

    public static final String PARAMS_OID_KEY = "params_oid";

    public static final String PARAMS_OIDS_KEY = "params_oids";

    public static final String PARAMS_END_CHARGE_RESPONSE_KEY = "params_end_charge_response";

    public static final String PUSH_IP_KEY = "push_ip";

    public static final String PUSH_PORT_KEY = "push_port";

    public static final String MSG_PAY_KEY = "msg_pay";

    public static final String PARAMS_PAY_STATUS_KEY = "params_pay_status";

    public static final String PARAMS_PAY_TYPE_TXT_KEY = "params_pay_type_txt";

    public static final String PARAMS_MSG_KEY = "params_msg";

    public static final String SHOW_DIALOG_CARD_KEY = "show_dialog_card";

    public static final String PARAMS_TRAVEL_ID_KEY = "params_travel_id";

    public static final String MSG_ACTION_ANNOUNCE_KEY = "msg_action_announce";

    public static final String MSG_EXTRA_PROTOBUF_BYTES_KEY = "msg_extra_protobuf_bytes";

    /**
     * 快车(普通订单)订单
     */
    public static final String PARAMS_NEW_ORDER_KEY = "params_new_order";

    /**
     * gopick 订单
     */
    public static final String PARAMS_GOPICK_NEW_ORDER_KEY = "params_gopick_new_order";

    /**
     * This value is a file name rather than a key, although it sits among the keys.
     */
    public static final String DEV_CONFIG_FILE_NAME = "udache_dev.txt";

    /**
     * Unlike the other keys, this value is upper case, and string matching against it is
     * case-sensitive.
     */
    public static final String ACTION_GET_PAYMENT_KEY = "ACTION_GET_PAYMENT";

    /** 实时订单信息 */
    public static final String ACTION_RUNNING_ORDER_RESULT_KEY = "action_running_order_result";

    /**
     * 场景
     */
    public static final String PARAMS_SCENE_KEY = "params_scene";

    /**
     * 实时订单信息结果
     */
    public static final String PARAM_RUNNING_ORDER_RESULT_KEY = "param_running_order_result";

    /**
     * 采集信息
     */
    public static final String PARAM_COLLECT_INFO_KEY = "param_collect_info";

    /**
     * Each CODE_ name spells out its own value; for example, CODE_312 is 312.
     */
    public static final int CODE_312 = 312;

    public static final int CODE_313 = 313;

    public static final int CODE_450 = 450;

    public static final int CODE_276 = 276;

    public static final int CODE_260 = 260;

    public static final int CODE_258 = 258;

    public static final int CODE_283 = 283;

    public static final int CODE_280 = 280;

    /**
     * Named integers from -1 to 100, each name spelling out its value.
     */
    public static final int VALUE_NEGATIVE_ONE = -1;

    public static final int VALUE_ZERO = 0;

    public static final int VALUE_ONE = 1;

    /**
     * Equal to VALUE_ONE. The two cannot both be case labels in one switch, and comparisons cannot
     * tell them apart.
     */
    public static final int VALUE_ONE_ALT = 1;

    public static final int VALUE_THREE = 3;

    public static final int VALUE_TEN = 10;

    public static final int VALUE_HUNDRED = 100;

    public static final String EMPTY_STRING = "";

    public static final String PARAMS_ORDER_TYPE_KEY = "params_order_type";
}
