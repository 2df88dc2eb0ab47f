/*
 * Shared constants: header keys and values, event and broadcast names, error codes, size limits
 * and factors, numeric type codes, and a JavaScript metrics template.
 */
package com.didi.onehybrid.business

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"

const val FUSION_HEADER_SOURCE_NET = "net"
const val VERSION = 202206
const val FUSION_UA = "FusionKit/2.0.0" //User-Agent
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val HYBRID_DIR = "fusioncache"


/**
 * The download event is the String "1" here and the Int 1 in FUSION_OFFLINE_DOWNLOAD_EVENT_MSG; a
 * Kotlin String never equals an Int, so each must be compared with values of its own type.
 */
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val FUSION_OFFLINE_DEF_EVENT =  "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 1
/**
 * The indices are 0 and 1, and ENTRY_COUNT is one past the highest, so an array of size
 * ENTRY_COUNT holds both entries.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2


const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val WEB_ASSEMBLER = "webAssembler"
const val WEB_DELEGATE = "webDelegate"
const val WHITE_CHECKER = "whiteChecker"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"


/**
 * 50*1024*1024 = 52,428,800 still fits in an Int, and multiplying by 3L widens the result to the
 * Long 157,286,400.
 */
const val MAX_DIR_LEN = 50*1024*1024*3L


const val ERROR_CODE_NO_MODULE = "400" //错误码
const val ERROR_CODE_NO_INTERFACE = "401" //错误码
const val ERROR_CODE_INVALID_ARGUMENTS = "402" //错误码
const val ERROR_CODE_CALLBACK = "403" //错误码
/**
 * As a Float factor, 0.1F gives a tenth, e.g. 200 * 0.1F = 20.0; LOW_MEMORY_MAX_SIZE_MULTIPLIER is
 * 0F, so any product with it is zero.
 */
const val MAX_SIZE_MULTIPLIER = 0.1F
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 10023
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val TRACE_ID_LENGTH = 11
/**
 * ACTIVE through SYSTEM are the distinct Ints 1 to 5.
 */
const val ACTIVE = 1
const val DISK = 2
const val HTTP = 3
const val OFFLINE = 4
const val SYSTEM = 5
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0F
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
/**
 * Format template with eight %s placeholders filled in order; the first is inserted unquoted, so
 * it must be valid JavaScript, and the other seven land inside single quotes.
 */
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"
