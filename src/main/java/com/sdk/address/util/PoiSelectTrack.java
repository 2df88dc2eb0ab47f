/*
 * Reports user actions on the pickup-confirm and indvpickup pages as analytics events through
 * OmegaSDK.trackEvent. Each method builds a new HashMap, usually fills entrance_page_id and
 * caller_id from the PoiSelectParam, adds fields for its own event, and sends the map under a
 * fixed event name. Every method that takes a PoiSelectParam sends nothing when it is null. The
 * two methods without parameters always send an empty map. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.collection.ListUtils;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

public class PoiSelectTrack {
    private static final String TAG = "PoiSelectorAddressTrack";

    /**
     * 上车点确认页-曝光
     */
    public static void trackPickupSwitch(PoiSelectParam paramBuilder) {
        // A null param drops the event entirely instead of sending it without entrance_page_id and
        // caller_id.
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", map);
    }

    /**
     * 上车点确认页-点击返回按钮
     *
     * @param isMapPage 是否为地图模式
     */
    public static void trackPickupBack(boolean isMapPage, PoiSelectParam paramBuilder) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        // page_type is "map" when isMapPage is true and "list" when it is false.
        map.put("page_type", isMapPage ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", map);
    }

    /**
     * Sends the quit event with the coordinates of each endpoint that has base info, so the event
     * can carry both pairs, one pair or neither.
     */
    public static void trackPickupQuit(PoiSelectParam paramBuilder, RpcPoi fromPoi, RpcPoi toPoi) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        // base_info is read only inside this guard. Keep the null and
        // hasBaseInfo() checks ahead of any base_info access.
        if (fromPoi != null&&fromPoi.hasBaseInfo()) {
            map.put("from_lat", fromPoi.base_info.lat);
            map.put("from_lng", fromPoi.base_info.lng);
        }
        if (toPoi != null&&toPoi.hasBaseInfo()) {
            map.put("to_lat", toPoi.base_info.lat);
            map.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", map);
    }

    /**
     * 上车点确认页-点击输入
     */
    public static void trackPickupInput(boolean isMapPage, PoiSelectParam paramBuilder, RpcPoi poi) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        map.put("page_type", isMapPage ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", map);
    }

    /**
     * 上车点确认页-取消点击
     */
    public static void trackPickupCancel(PoiSelectParam paramBuilder) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", map);
    }

    /**
     * 上车点确认页-点击提交
     *
     * @param from        起点
     * @param toPoi       终点
     * @param move_reason 移动原因
     * @param adsorb_type 吸附类型
     */
    public static void trackPickupSubmit(PoiSelectParam paramBuilder, RpcPoi from, RpcPoi toPoi, String move_reason, String adsorb_type) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        // HashMap accepts null values, so move_reason and adsorb_type keys are present even when
        // the caller passes null.
        map.put("move_reason", move_reason);
        map.put("adsorb_type", adsorb_type);

        // from_addr, its coordinates and choose_f_srctag appear only when from has base info; the
        // destination block below follows the same rule but sends no srctag.
        if (from != null&&from.hasBaseInfo()) {
            map.put("from_addr", from.base_info.displayname);
            map.put("from_lat", from.base_info.lat);
            map.put("from_lng", from.base_info.lng);
            map.put("choose_f_srctag",from.base_info.srctag);
        }

        if(toPoi != null&&toPoi.hasBaseInfo()){
            map.put("to_addr", toPoi.base_info.displayname);
            map.put("to_lat", toPoi.base_info.lat);
            map.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", map);
    }

    /**
     * 上车点确认页-点击清空
     *
     */
    public static void trackPickupClear(PoiSelectParam paramBuilder, String query) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        // A null or empty query is stored as "", so the query value is never null; for example,
        // null becomes "" and "abc" stays "abc".
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", map);
    }

    /**
     * 上车点确认页-重置点击
     *
     */
    public static void trackBubbleReset(PoiSelectParam paramBuilder) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        // Uses a kf_ event name instead of the didisix_ names of the other pickupconfirm events,
        // but carries the same page_id.
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_ck", map);
    }

    /**
     * 重置提示框-曝光
     *
     */
    public static void trackResetPopSwitch() {
        // Has no param and no null check, so it always sends, and the event carries no entrance or
        // caller id.
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_pop_sw", new HashMap<String, Object>());
    }

    /**
     * 上车点确认页-切换城市
     *
     */
    public static void trackPickupCitySwitch(boolean isMapPage, PoiSelectParam paramBuilder, RpcCity city) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        // City fields are optional; with a null city the event is still sent, just without city_id
        // and city_name.
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        map.put("page_type", isMapPage ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", map);
    }

    /**
     * 城市列表-点击城市
     *
     * @param displayName 城市名称
     * @param flat        查询词
     */
    public static void trackIndvListCity(PoiSelectParam paramBuilder, String displayName, String flat) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        // displayName and flat are stored as passed, with no empty-string fallback, unlike the
        // clear events.
        map.put("display_name", displayName);
        map.put("query", flat);
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", map);
    }

    /**
     * 重置按钮提示-取消
     *
     */
    public static void trackResetTipCancel() {
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", new HashMap<String, Object>());
    }

    /**
     * 推荐列表-点击
     *
     */
    public static void trackRecommendSelect(PoiSelectParam paramBuilder, int rank, long time, RpcPoi current_poi) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        // All POI detail keys, including searchid read from the poi rather than base_info, are
        // sent only when the poi has base info.
        if (current_poi != null&&current_poi.hasBaseInfo()) {
            map.put("display_name", current_poi.base_info.displayname);
            map.put("display_address", current_poi.base_info.address);
            map.put("poi_id", current_poi.base_info.poi_id);
            map.put("poi_lat", current_poi.base_info.lat);
            map.put("poi_lng", current_poi.base_info.lng);
            map.put("searchid", current_poi.searchId);
        }
        // rank and choose_time are sent even when the POI block above was skipped; the long time
        // is boxed into the map.
        map.put("rank", rank);
        map.put("choose_time", time);

        // srctag is always "ud_recent" here, whatever the selected POI's own source tag is.
        map.put("srctag", "ud_recent");
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", map);
    }

    /**
     * 点击返回
     *
     */
    public static void trackIndvMapBack(PoiSelectParam paramBuilder) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        OmegaSDK.trackEvent("map_indvpickup_back_ck", map);
    }

    /**
     * 点击取消按钮
     *
     */
    public static void trackIndvCancel(PoiSelectParam paramBuilder) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        // Key order has no effect, since a HashMap keeps no insertion order.
        map.put("caller_id", paramBuilder.callerId);
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", map);
    }

    /**
     * 输入查询
     *
     */
    public static void trackIndvQueryInput(PoiSelectParam paramBuilder, String flat, String searchId) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        // The query text and search id are passed through unchanged, null included.
        map.put("query", flat);
        map.put("searchid", searchId);
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", map);
    }

    /**
     * 城市输入查询
     *
     */
    public static void trackIndvQueryCity(PoiSelectParam paramBuilder, String query) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("query", query);
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", map);
    }

    /**
     * 点击清空按钮
     *
     */
    public static void trackIndvClear(PoiSelectParam paramBuilder, String query) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        map.put("page_id", "indvpickup");
        // Same normalisation as trackPickupClear: a null or empty query becomes "".
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", map);
    }

    /**
     * 切换城市
     *
     */
    public static void trackIndvCitySwitch(PoiSelectParam paramBuilder, RpcCity city) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", map);
    }

    /**
     * 点击公司地址
     *
     */
    public static void trackCompanyAddressSelect(PoiSelectParam paramBuilder, RpcCommonPoi outAddress) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        // display_name is the fixed label "company", not the POI's own name; the other fields come
        // from the RpcCommonPoi's own fields, not from base_info.
        map.put("display_name", "company");
        // With a null address the event still goes out, carrying only ids, display_name and
        // page_id.
        if (outAddress != null) {
            map.put("display_address", outAddress.address);
            map.put("poi_id", outAddress.poi_id);
            map.put("poi_lng", outAddress.longitude);
            map.put("poi_lat", outAddress.latitude);
        }
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", map);
    }

    /**
     * 点击家的地址
     *
     */
    public static void trackHomeAddressSelect(PoiSelectParam paramBuilder, RpcCommonPoi outAddress) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);
        // Mirrors trackCompanyAddressSelect, with the fixed label "home" and its own event name.
        map.put("display_name", "home");
        if (outAddress != null) {
            map.put("display_address", outAddress.address);
            map.put("poi_id", outAddress.poi_id);
            map.put("poi_lng", outAddress.longitude);
            map.put("poi_lat", outAddress.latitude);
        }
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", map);
    }

    /**
     * 点击sug选中的点
     *
     */
    public static void trackSuggestSelect(PoiSelectParam paramBuilder, int rank, int apiRank, long time, String query, RpcPoi current_poi) {
        if (paramBuilder == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", paramBuilder.entrancePageId);
        map.put("caller_id", paramBuilder.callerId);

        if (current_poi != null&&current_poi.hasBaseInfo()) {
            map.put("display_name", current_poi.base_info.displayname);
            map.put("display_address", current_poi.base_info.address);
            map.put("poi_id", current_poi.base_info.poi_id);
            map.put("poi_lat", current_poi.base_info.lat);
            map.put("poi_lng", current_poi.base_info.lng);
            map.put("searchid", current_poi.searchId);
        }
        // A null or empty query becomes "", as in the clear events.
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        map.put("rank", rank);
        // Two rankings are sent: rank under "rank" and apiRank under "rank_sub".
        map.put("rank_sub", apiRank);
        // srctag is always "autocomplete" for suggestion picks, in contrast to "ud_recent" for
        // recommendation picks.
        map.put("srctag", "autocomplete");
        map.put("choose_time", time);

        // The base-info check is repeated so that tag_name and is_dropoff_confirm are only added
        // for a poi with base info.
        if (current_poi != null&&current_poi.hasBaseInfo() ) {
            // Only the first tag's name is sent; for tags [A, B] tag_name is A's name, and when
            // ListUtils.isEmpty reports the list empty no tag_name is added.
            if(!ListUtils.isEmpty(current_poi.base_info.poi_tag)){
                map.put("tag_name", current_poi.base_info.poi_tag.get(0).name);
            }
            // extend_info is checked on its own, because having base info says nothing about
            // whether extend_info is set.
            if(current_poi.extend_info!=null){
                map.put("is_dropoff_confirm", current_poi.extend_info.enableEnterConfirmDropOffPage);
            }
        }
        // page_id is "indvpickup" for this event as well, even though the event name refers to the
        // suggestion list.
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", map);
    }
}
