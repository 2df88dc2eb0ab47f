/*
 * Holds string constants for DRN: monitoring keys for engine, bundle, render and page stages,
 * Chinese display names paired with several keys, shared parameter names, and the scheme, host and
 * path pieces of page routes. Each value is a compile-time constant, inlined at every use site.
 */
package com.didi.drn.util

object Const{

    /** 监控Key值**/
    // DRN 渲染阶段
    const val GET_ENGINE_START = "getEngineStart"
    const val GET_ENGINE_END = "getEngineEnd"
    /**
     * A route host rather than a monitoring key, though it sits among the render stage keys.
     */
    const val SCHEME_DRN_HOST = "router"
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    /**
     * Same string as BUNDLE_DOWNLOAD_BIZ_NAME.
     */
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val RENDER_START = "renderStart"
    const val RENDER_FINISH = "renderFinish"
    const val TRACK_END = "end"

    // DRN 页面监控
    const val OPEN_PAGE_START = "openPageStart"
    const val PAGE_VIEW = "pageView"
    const val PAGE_FCP = "page_fcp"
    const val FCP = "FCP"


    // 页面访问
    const val PAGE_VIEW_NAME = "页面访问"
    const val PAGE_QUIT_NAME = "页面退出"
    /**
     * Same string as FCP.
     */
    const val PAGE_FCP_NAME = "FCP"

    // drn页面退出
    const val PAGE_QUIT = "drn_page_quit"

    // Base Bundle 下载模块
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"

    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"
    const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"
    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"


    // Biz Bundle 下载模块
    const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"

    const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"


    const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"

    // 公用参数
    const val CONST_BASE_BUNDLE_PREFIX = "drn-base"
    /**
     * The prefix uses a hyphen, the name an underscore.
     */
    const val CONST_BASE_BUNDLE_NAME = "drn_base"

    const val CONST_IS_FATAL = "isFatal"

    // page params
    const val SCHEME_DRN = "drn"
    const val SCHEME_DRN_PATH = "/page"
    /**
     * Extends SCHEME_DRN_PATH with a /fragment segment.
     */
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"
}
