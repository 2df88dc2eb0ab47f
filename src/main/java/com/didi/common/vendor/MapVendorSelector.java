/*
 * Chooses which map vendor to use from the host app's package name, and reads remote Apollo
 * toggles for related map features. selectVendor first resolves the package name, then walks a
 * fixed chain of package checks where the first match wins. Some branches consult a toggle, and
 * anything unmatched falls back to the caller's requested vendor, or to DIDI when none is given.
 * All methods are static, and the class holds only constant keys and package names.
 */
package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.security.safecollector.AppInfoCollector;

public class MapVendorSelector {
    //apollo enable key
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String TENCENT_VENDOR = "tencent";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";

    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";

    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String DIDI_PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";

    private static final String DIDIGLOBAL_PACKAGE = "didiglobal";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String DIDIGLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";

    private static final String DIDI_PACKAGE = "didi";
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    /**
     * Always reports support; no condition is checked.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * 根据应用包名选择地图厂商
     */
    public static MapVendor selectVendor(MapVendor vendor, Context context) {
        // Starts empty, so a null context or application context still leaves a non-null string;
        // every check below then matches nothing and control reaches the fallback.
        String packageName = "";
        if(context != null && context.getApplicationContext() != null){
            packageName = AppInfoCollector.getPackageName(context.getApplicationContext());
        }

        // In the passenger app a GOOGLE request is kept, and any other request, including
        // DMAP_ONLY or null, resolves to DIDI.
        if(packageName.equals(PSNGER_PACKAGE)) {
            if(vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if(vendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if(packageName.equals(GSUI_PACKAGE)) {
            // With the toggle on this returns TENCENT, otherwise DIDI, so this package never
            // reaches the fallback.
            Toggle toggle = ApolloSdk.get(NEW_MAP_TYPE_TOGGLE);
            if(toggle.isEnabled()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        } else if (DIDI_PROVIDER_PACKAGE.equals(packageName)){
            // Only an enabled toggle forces DIDI; when it is off, execution drops through to the
            // vendor fallback at the end.
            Toggle toggle = ApolloSdk.get(SOFA_DRIVER_MAP_TOGGLE);
            if(toggle.isEnabled()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        } else if(GSUI_TW_PACKAGE.equals(packageName)) {
            //台湾默认使用google地图
            return MapVendor.GOOGLE;
        } else if(DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if(GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if(GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if(DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if(DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }else if(DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DIDIGLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DIDIGLOBAL_DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL_PACKAGE)>=0){
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }

        // Fallback for unmatched packages: a null request becomes DIDI, and any other request
        // comes back unchanged. Example: an empty package name with vendor TENCENT returns
        // TENCENT.
        if (vendor == null){
            return MapVendor.DIDI;
        }
        return vendor;
    }

    /**
     * 地图类型 Apollo 开关是否打开
     */
    public static boolean isGoogleTileEnabled() {
        // Reads MAP_TYPE_TOGGLE on every call; nothing is cached.
        return ApolloSdk.get(MAP_TYPE_TOGGLE).isEnabled();
    }

    /**
     * 获取HWI开启的类型
     * @return HWI类型
     */
    public static String getNaviFeature() {
        // Returns the NAVI_FEATURE parameter, with an empty-string default, only when the toggle
        // is on. Otherwise it returns empty, so callers should treat empty as no feature.
        Toggle toggle = ApolloSdk.get(HWI_NAVI_FEATURE_TOGGLE);
        if(toggle.isEnabled()) {
            return toggle.getParams().getValue(NAVI_FEATURE_KEY, "");
        }

        return "";
    }

    /**
     * 是否是夏威夷，并且走google tile
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context answers false before any lookup. The later null test only matters when
        // the application context is null, which leaves the package name empty and yields false.
        if (context == null) return false;
        String packageName = "";
        if(context != null && context.getApplicationContext() != null){
            packageName = AppInfoCollector.getPackageName(context.getApplicationContext());
        }
        // Only the passenger package can yield true, and only when the Hawaii tile toggle is
        // enabled.
        if(packageName.equals(PSNGER_PACKAGE)) {
            Toggle toggle = ApolloSdk.get(HAWAII_GOOGLE_TILE_TOGGLE, true);
            if(toggle.isEnabled()) {
                return true;
            }
        }
        return false;
    }

}
