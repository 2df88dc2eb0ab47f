/*
 * Holds the options an address selection page is opened with: entry scene, start and end points,
 * waypoints, city data, search and display switches, and business callbacks, plus the string scene
 * names and int codes these fields take. Type parameter C is the element type of the city list.
 * buildRequestParams extends the common parameters from CommonParam with the user token, user id
 * and search flag, read through the callbacks. clone and copyParam both return the copy made by
 * the superclass clone.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 地址选择页面打开所需要的参数.
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    private static final long serialVersionUID = 1743290509223551494L;
    /**
     * 地址选择页面的入口场景.
     */
    public String requestScene;

    /**
     * 入口页面信息
     */
    public String entrancePageId;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;

    /**
     * 城市列表数据.
     */
    private ArrayList<C> cities;

    public boolean isUseStationCardInConfirmPage = true;
    public boolean isUseStyleWithV5ForConfirmPage = false;
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;

    /**
     * 车站信息
     */
    public StationInfo stationInfo;

    /**
     * 是否展示车站信息
     */
    public boolean isShowStationInfo;

    /**
     * 起终点地址
     */
    public PoiSelectPointPair startPoiAddressPair;
    /**
     * Like the start pair, this may be null; the validity checks below then report false instead
     * of throwing.
     */
    public PoiSelectPointPair endPoiAddressPair;
    /**
     * 地址类型
     */
    public int addressType = 1;

    public String query;

    /**
     * 城市信息
     */
    public int city_id;
    public String city_name;

    /**
     * 是否已确认
     */
    public boolean isConfirmed = false;

    /**
     * Sent as is_search by buildRequestParams only when above zero; the default 0 leaves the key
     * out.
     */
    public int isSearch = 0;
    public int toastTextRes = 0;//默认无toast显示

    /**
     * 选择的时间
     */
    public int selectTime;

    /**
     * 周边推荐检索结果.
     */
    public ArrayList<RpcPoi> recommends;

    /**
     * 搜索提示文案.
     */
    public String searchHint;


    /**
     * 常用地址控制类型
     */
    public CommonAddressControlType commonAddressControlType;

    /**
     * 是否展示城市选择
     */
    public boolean showSelectCity = true;

    /**
     * 能否选择城市，默认可以
     */
    public boolean canSelectCity = true;

    public boolean isSearchCityMode = false;

    public boolean showCommonAddress = true;//是否展示“常用地址”

    /**
     * 字体缩放比例
     */
    public float fontScale = 0;


    public String mansearch;
    public String wifiInfor;
    public String assist;
    public String is_test;
    public String is_no_cache;

    /**
     * 地点类型
     */
    public int placeType = DEFAULT_PLACE_TYPE;

    /**
     * 出发时间
     */
    public String departure_time;

    /**
     * 是否需要常用地址
     */
    public int isNeedCommon = 0;

    /**
     * 是否显示路况
     */
    public boolean isDisplayTrafficReport = true;


    /**
     * 是否显示城市列表的索引控件
     */
    public boolean isShowCityIndexControlView = true;

    /**
     * 是否跨城
     */
    public boolean isCrossCity = false;

    /**
     * 是否显示全部城市
     * 默认不是全部城市
     */
    public boolean showAllCity = false;

    /**
     * 是否隐藏家和公司
     * 默认不隐藏 false
     */
    public boolean hideHomeCompany = false;

    /**
     * 是否显示常用地址
     */
    public boolean isShowCommonAddress = false;
    /**
     * 是否显示定位地址
     */
    public boolean isShowLocation = false;

    /**
     * 业务方回调.
     */
    public ManagerCallback managerCallback;

    /**
     * 获取用户信息的Callback
     */
    public UserInfoCallback getUserInfoCallback;

    public SearchTextCallback searchTextCallback;

    /**
     * 常用地址的Callback
     */
    public CommonAddressCallback commonAddressCallback;

    /**
     * 头部展示样式
     */
    public int headerShowType;

    /**
     * 推荐围栏信息
     */
    public FenceInfo recFenceInfo;

    /**
     * 请求页码
     */
    public int requestPageNum;

    /**
     * 航班号
     */
    public String flightNo;

    /**
     * 途经点列表
     * @see WayPointDataPair
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    public boolean isShowWayPointNewGuidebubble = false;
    public boolean isShowWayPointCompleteButton = false;

    /**
     * 订单类型
     */
    public String order_type = "0";
    public String businessType = "";//业务线类别

    public int isHomeAndCompanySet = 0;//是否设置了家和公司
    public String currentTraceId = "";//当前trace id

    public String textSearchSessionID = "";

    /**
     * 是否需要开启城市顶部的点击状态
     */
    public boolean isNeedEnableClickCityTopTab = false;


    /**
     * 是否在出发确认页展示提示
     */
    public boolean isShowTipsInDepartureConfirmPage = false;

    /**
     * 是否显示地址切换按钮（起终点反转按钮），默认显示
     */
    public boolean showAddressSwitch = true;

    /**
     * 是否支持敬老模式
     */
    public boolean isSupportRespectOldMode = false;

    /*
     * 常量
     */
    public static final int DEFAULT_PLACE_TYPE = 8;
    /**
     * The constants are interleaved by kind: ADDRESS_TYPE_ codes run 0 to 5, HEADER_SHOW_TYPE_ 1
     * to 4, ENTRANCE_TYPE_ 1 to 4, SELECT_TIME_ and SOURCE_TYPE_ 1 and 2, and the SCENE_ strings
     * name entry scenes. The addressType default of 1 equals ADDRESS_TYPE_START, while the
     * selectTime and headerShowType defaults of 0 match none of their codes.
     */
    public static final String CHANGE = "change";
    public static final String HOME = "home";
    public static final String SCENE_PICKUP_CONFIRM = "pickupconfirm";
    public static final int ADDRESS_TYPE_ALL = 0;
    public static final int ADDRESS_TYPE_START_DISABLE = 3;
    public static final int ENTRANCE_TYPE_BOOK = 3;
    public static final int ADDRESS_TYPE_END_DISABLE = 4;
    public static final String SCENE_WAYPOINT = "waypoint";
    public static final int ADDRESS_TYPE_START = 1;
    public static final String SCENE_BOOK = "book";
    public static final int ADDRESS_TYPE_END = 2;
    public static final String SCENE_HOMEPAGE = "homepage";
    public static final String SCENE_PICK_AIRPORT = "pick_airport";
    public static final int ENTRANCE_TYPE_CONFIRM_PAGE = 2;
    public static final String SCENE_CALL_CAR = "call_car";
    public static final String SCENE_DROP_AIRPORT = "drop_ariport";
    public static final int ENTRANCE_TYPE_HOMEPAGE = 1;
    public static final String SCENE_HOMEPAGE_NOMAP = "homepage_nomap";
    public static final String SCENE_PICKUP_CONFIRM_LIST = "pickupconfirm_list";
    public static final int HEADER_SHOW_TYPE_PICK_AIRPORT = 2;
    public static final int HEADER_SHOW_TYPE_NORMAL = 1;
    public static final int HEADER_SHOW_TYPE_DROP_AIRPORT = 3;
    public static final int ADDRESS_TYPE_WAY_POINT = 5;
    public static final String SCENE_DISABLE_CAR = "disable_car";
    public static final int SOURCE_TYPE_SUG = 1;
    public static final String SCENE_YUEGANG = "yuegang";
    public static final int ENTRANCE_TYPE_AIRPORT = 4;
    public static final String SCENE_DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";
    public static final String SCENE_ADDRESS = "address";
    public static final String SCENE_DROPOFF_CONFIRM = "dropoff_confirm";
    public static final String SCENE_BABY_CAR = "baby_car";
    public static final String SCENE_INTERCITY_CARPOOL = "intercity_carpool";
    public static final String SCENE_PINCHECHE = "pincheche";
    public static final int HEADER_SHOW_TYPE_NO_MAP = 4;
    public static final String SCENE_INDV_PICKUP = "indvpickup";
    public static final String COMPANY = "company";
    public static final int SELECT_TIME_NOW = 1;
    public static final int SOURCE_TYPE_REC = 2;
    public static final String SCENE_TRIP_ASSISTANT = "trip_assistant";
    public static final String SCENE_BUSINESS_CAR = "business_car";
    public static final int SELECT_TIME_BOOK = 2;
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";
    public static final String SCENE_CONFIRM_PAGE = "confirmpage";
    public static final String SCENE_SELECT_DROPOFF_MAP = "select_dropoff_map";
    public static final int SEARCH_FROM_SERVER = 1;
    public static final String SCENE_SFC_HOMEPAGE = "sfchomepage";
    public static final String SCENE_INDV_DESTINATION = "indvdestination";
    public static final String SCENE_AIRPORT_DESTINATION = "airport_destination";
    public static final String SCENE_SMALL_MAP_HOMEPAGE = "smallmaphomepage";
    public static final String SCENE_SFC_CONFIRM_PAGE = "sfcconfirmpage";

    public String primaryId = null;
    /**
     * All defaults come from the field initializers; the constructor sets nothing.
     */
    public PoiSelectParam() {
    }

    /**
     * Delegates to copyParam, so it never throws CloneNotSupportedException itself; a failed copy
     * comes back as null.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copyParam();
    }

    /**
     * Stores the list reference as given, without copying, so later changes to the caller's list
     * show up here.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * 起点是否有效
     */
    public boolean hasValidStartPoi() {
        // False when the pair is missing; otherwise the pair's own check decides, which needs a
        // non-null poi that reports itself valid.
        if (startPoiAddressPair != null) {
            if (startPoiAddressPair.hasValidPoi()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 终点是否有效
     */
    public boolean hasValidEndPoi() {
        // Same rule as hasValidStartPoi, applied to the end pair.
        if (endPoiAddressPair != null) {
            if (endPoiAddressPair.hasValidPoi()) {
                return true;
            }
        }
        return false;
    }

    /**
     * SOURCE retention means these markers are dropped at compile time; paramScene below sets no
     * retention, so it gets the default CLASS retention.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PoiSelectPointAddressType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    public @interface paramScene {
    }


    /**
     * 构建请求参数.
     */
    public Map<String, Object> buildRequestParams(Context context) {
        //公共部分
        Map<String, Object> requestParams = buildCommonParams(context);

        // Token and user_id are only added with non-empty values; getToken is called once for the
        // check and again for the value.
        if (this.getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(this.getUserInfoCallback.getToken()))
                requestParams.put("token", this.getUserInfoCallback.getToken());
            if (!TextUtils.isEmpty(this.getUserInfoCallback.getUid())) {
                requestParams.put("user_id", this.getUserInfoCallback.getUid());
            }
        }

        // Example: isSearch 2 adds "is_search" with the boxed Integer 2, while 0 or a negative
        // value adds nothing.
        if (isSearch > 0) {
            requestParams.put("is_search", isSearch);
        }

        return requestParams;
    }

    /**
     * Returns "" when no user callback is set; otherwise returns getUid() unchecked, unlike
     * buildRequestParams, which skips empty ids.
     */
    public String getUserId() {
        String uid = "";
        if (this.getUserInfoCallback != null) {
            uid = this.getUserInfoCallback.getUid();
        }
        return uid;
    }

    /**
     * Returns a new empty map on every call, so callers may fill it without affecting each other.
     */
    public HashMap<String, Object> createExtraParams() {
        return new HashMap<>();
    }

    public PoiSelectParam copyParam() {
        PoiSelectParam _funcParam = null;
        try {
            // Calls the superclass clone rather than this class's clone override, which would lead
            // back here and recurse without end; on failure the stack trace is printed and null
            // returned.
            _funcParam = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return _funcParam;
    }
}
