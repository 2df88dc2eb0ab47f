/*
 * Shared constants for the assistant: string keys, integer passenger type codes and one fixed
 * Chinese reply text, with no behaviour of its own.
 */
package com.didi.map.sdk.assistant;

public class AssistantKeys {
    public static final String CRUISE = "cruise";
    public static final String ONLINE_CAR_HAILING_PASSENGER = "ONLINE_CAR_HAILING_PASSENGER";
    /**
     * The stored value is abbreviated, so code that matches raw strings must use "psnger_rec", not
     * the constant name.
     */
    public static final String PASSENGER_REC = "psnger_rec";
    public static final String START_REC_PAGE = "start_rec_page";
    public static final String END_REC_PAGE = "end_rec_page";
    public static final String OLD_MAN_REC = "psnger_old_man_rec";
    public static final String OLD_MAN_PRODUCT_ID = "psnger_old_man_product_id";
    public static final String OLD_MAN_PRODUCT_ACC_KEY = "psnger_old_man_product_acckey";
    public static final String PARAM_CALLER = "param_caller";

    /**
     * Passenger type codes 1 to 5; no code shown here gives any single value a meaning.
     */
    public static class TypeCodes {
        public static final int TYPE_PASSENGER_1 = 1;
        public static final int TYPE_PASSENGER_2 = 2;
        public static final int TYPE_PASSENGER_3 = 3;
        public static final int TYPE_PASSENGER_4 = 4;
        public static final int TYPE_PASSENGER_5 = 5;
    }

    public static final String FLOAT_VIEW_TEXT = "float_view_text";
    public static final String FLOAT_VIEW_TYPE = "float_view_type";

    /**
     * Fixed reply text that is used as is, not picked at random like the keyed texts.
     */
    public static final String REPLY_TEXT = "这可真是难为我了，小滴还是更擅长帮你查询地点";

}
