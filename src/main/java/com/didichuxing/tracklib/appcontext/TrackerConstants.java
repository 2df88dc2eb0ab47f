/*
 * Groups the tracker's constants: a path prefix, database and MMKV file names, preference keys,
 * device ID names, an SDK label, limits, and integer code sets nested in interfaces. Interface
 * fields are implicitly public static final. These values are compile-time constants, so they are
 * copied into the classes that use them. Several sets repeat the same numbers under different
 * names, so only the enclosing interface tells the codes apart.
 */
package com.didichuxing.tracklib.appcontext;

/**
 * 安全监控器全局常量集合。
 * 包含数值常量、数据库与存储的键名等。
 */
public class TrackerConstants {

    /** 路径前缀：/security_tracker/ */
    public static final String API_PATH_PREFIX = "/" + "security_tracker" + "/";

    /** 数据库名 */
    public interface DbNames {
        String MAIN_DB = "security_tracker_database";
        String REQUESTS_DB = "security_tracker_requests";
    }

    /** MMKV 文件名：security_tracker_mmkv */
    public interface MmkvNames {
        String MMKV_FILE_NAME = "security_tracker_mmkv";
    }

    /** 存储键名常量 */
    public static final String PREF_WARN_DATA = "SP_KEY_WARN_DATA";
    /**
     * The string values are the stored keys: renaming a constant keeps its key, but changing its
     * value changes the key.
     */
    public static final String PREF_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    public static final String PREF_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    public static final String PREF_DRIVER_NAME = "SP_DRIVER_NAME";
    public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String PREF_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";
    public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";
    public static final String PREF_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";

    /** 设备 ID 相关常量 */
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
    public static final String SDK_VERSION = "CJ-1.0.0";
    /** 缺省值：-1 */
    public static final String NO_VALUE = "-1";
    /** 字符编码：UTF-8 */
    public static final String CHARSET_NAME = "UTF-8";

    /** 限制值 */
    public interface LimitValues {
        /**
         * Written as 5 * 1000, a constant expression folded to 5000.
         */
        int TIMEOUT_MS = 5 * 1000;
        int MAX_RETRIES = 3;
        int BATCH_SIZE = 10;
    }

    /**
     * The values don't follow their names. SCORE_HIGH (200) is above SCORE_MAX (100) and SCORE_MIN
     * (-200) is below SCORE_LOW (-100), so the outer bounds are 200 and -200.
     */
    public interface ScoreRanges {
        int SCORE_MAX = 100;
        int SCORE_HIGH = 200;
        int SCORE_MIN = -200;
        int SCORE_LOW = -100;
        int SCORE_ZERO = 0;
    }

    /** Apollo 开关与参数键名 */
    public interface ApolloKeys {
        String KEY_BIZ_CONFIG = "tracks_biz_config_android";
        String KEY_OPEN_CONFIG_GULF = "tracks_open_config_gulf_android";
        String KEY_OPEN_CONFIG_MAP = "tracks_open_config_map_android";
        String KEY_SENSOR_MODEL = "tracks_sensor_model_config";
        String KEY_CONFIG_LIMIT_MAP = "tracks_config_limit_map";
        String KEY_OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";
        String KEY_ENABLE_LOG = "enable_log";
        String KEY_NETWORK_CACHE = "enable_network_cache";
        String KEY_HEART_BEAT_LIMIT = "omega_limit_heart_beat";
        String KEY_COMMON_LIMIT = "omega_limit_common";
        /**
         * FLAG_1 to FLAG_1024 are successive powers of two, each a distinct bit that can be
         * combined with |. FLAG_1_C, FLAG_1_B and FLAG_1_ALT repeat 1, and FLAG_32_ALT repeats 32.
         */
        int FLAG_1 = 1;
        int FLAG_2 = 2;
        int FLAG_4 = 4;
        int FLAG_8 = 8;
        int FLAG_16 = 16;
        int FLAG_32 = 32;
        int FLAG_64 = 64;
        int FLAG_128 = 128;
        int FLAG_256 = 256;
        int FLAG_512 = 512;
        int FLAG_1024 = 1024;
        int FLAG_1_C = 1;
        int FLAG_1_B = 1;
        int FLAG_1_ALT = 1;
        int FLAG_32_ALT = 32;
    }

    public interface FlagMasks {
        /**
         * 259 is 256 + 2 + 1, the same bits as FLAG_256 | FLAG_2 | FLAG_1.
         */
        int FLAG_MASK_259 = 259;
    }

    public interface RecordCodes {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
    }

    public interface ModeCodes {
        int MODE_1 = 1;
        int MODE_2 = 2;
    }

    /**
     * Same values as ModeCodes, so an int alone cannot show which set it came from.
     */
    public interface ModeCodesAlt {
        int MODE_1 = 1;
        int MODE_2 = 2;
    }

    public interface LevelCodes {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
    }

    public interface BackgroundCodes {
        int CODE_MINUS_1 = -1;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
    }

    public interface RiskCodes {
        int RISK_MINUS_2 = -2;
        int RISK_MINUS_1 = -1;
        int RISK_0 = 0;
        int RISK_1 = 1;
        int RISK_2 = 2;
        int RISK_3 = 3;
        int RISK_4 = 4;
    }

    /** 状态码 */
    public interface StateCodes {
        /**
         * STATE_9 breaks the run 0 to 4, so a range check such as state <= 4 leaves it out.
         */
        int STATE_0 = 0;
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_3 = 3;
        int STATE_4 = 4;
        int STATE_9 = 9;
    }
}
