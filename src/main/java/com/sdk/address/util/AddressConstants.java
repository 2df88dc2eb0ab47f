/*
 * Holds the address module's shared constants: integer mode and state codes, two boolean switches,
 * action strings that all start with sdk_address_, and string keys, tags and locale tags. It has
 * no logic; other code reads the fields directly.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Nothing here stops instantiation, but every member is static, so the class only groups names.
 */
public class AddressConstants {

    public static final int CURRENT_MODE_FIRST = 1;
    public static final int CURRENT_MODE_SECOND = 2;
    public static final int CURRENT_MODE_THIRD = 3;

    /**
     * Not final, unlike the mode constants above it, so any code can reassign it at run time and
     * every later reader sees the new value.
     */
    public static int CURRENT_STATE_ONE = 1;
    /**
     * Codes overlap between groups: CHOOSE_STATE_ONE_B, CHOOSE_STATE_ONE and CURRENT_MODE_FIRST
     * are all 1, so an int alone cannot tell which group it came from.
     */
    public static final int CHOOSE_STATE_ONE_B = 1;
    public static final int CHOOSE_STATE_TWO_B = 2;

    /**
     * These two are also non-final and match CURRENT_MODE_SECOND and CURRENT_MODE_THIRD in value
     * only, not by reference.
     */
    public static int CHOOSE_MODE_SECOND = 2;
    public static int CHOOSE_MODE_THIRD = 3;

    public static final int CHOOSE_STATE_ONE = 1;


    /**
     * Static final primitives and strings are compile-time constants, copied into every class that
     * reads them, so changing a value here only reaches those classes once they are rebuilt.
     */
    public static final boolean FLAG_DISABLED_A = false;
    public static final boolean FLAG_DISABLED_B = false;

    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String HOME_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    public static final String CITY_SELECTED_INNER_ACTION = "sdk_address_city_selected_action_for_inner";
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";

    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";

    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";


    public static final String ENTER_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    public static final String NO_SUG_MAP_CHOOSE_TAG = "no_sug_map_choose_t";

    public static final String SUG_MAP_CHOOSE_TAG = "sug_map_choose_t";
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";


    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";

    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";


    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";

    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";


    public static final String MAP_ADDRESS_VALUE = "map-address";

    public static final String NO_RESULT_SWITCH = "noresult_switch";
    public static final String REC_SWITCH = "rec_switch";
    public static final String SUG_SWITCH_KEY = "sug_switch";
    public static final String REC_KEY = "rec";
    public static final String ADDR_KEY = "addr";
    public static final String CODE_KEY = "code";
    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";

    public static final String ADDRESS_TYPE_KEY = "addressType";

    /**
     * Locale tags use the hyphenated BCP 47 form, such as en-US, not Java's underscore form en_US.
     */
    public static final String LOCALE_EN_US = "en-US";
    public static final String LOCALE_ZH_CN = "zh-CN";




    public static final String ENTER_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    /**
     * With SOURCE retention the annotation is absent from class files, so reflection at run time
     * never sees it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker { }


}
