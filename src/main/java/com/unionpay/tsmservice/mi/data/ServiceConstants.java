/*
 * Holds named string keys, fixed string values, integer codes and one Charset as static fields, in
 * a class that cannot be instantiated. The keys are names such as "cardNumber" or
 * "keyboardBgColor"; other constants hold values that read as matching some of those keys, such as
 * account, guide, NFC and login states. Several constants share one value, for example MERCHANT_ID
 * and ORDER_MERCHANT_ID, or FLAG_TRUE and STATUS_TRUE, and the integer 1 is CODE_1, STATE_1,
 * ACTION_TYPE_1, OPTION_1 and LEVEL_1 at once, so a value alone never shows which constant
 * produced it.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * Every field except UTF_8 is a compile-time constant, so javac copies its value into each class
 * that reads it; changing a value here has no effect on those classes until they are recompiled
 * too.
 */
public class ServiceConstants {
    /**
     * Layout and behavior keys for a keyboard view come first; the strings are matched exactly and
     * case-sensitively, so "enableOKBtn" and "enableOkBtn" would count as different keys.
     */
    public static final String CONFIRM_BTN_HEIGHT = "confirmBtnHeight";
    public static final String START_X = "startX";
    public static final String START_Y = "startY";
    public static final String IS_DEFAULT_POSITION = "isDefaultPosition";
    public static final String NUM_SIZE = "numSize";
    public static final String IS_AUDIO = "isAudio";
    public static final String IS_VIBRATE = "isVibrate";
    public static final String ENABLE_OK_BTN = "enableOKBtn";
    public static final String DONE_RIGHT = "doneRight";
    public static final String SECURE_WIDTH = "secureWidth";
    public static final String SECURE_HEIGHT = "secureHeight";
    public static final String TITLE_DRAWABLE_PADDING = "titleDrawablePadding";
    public static final String TITLE_COLOR = "titleColor";
    public static final String TITLE_SIZE = "titleSize";
    public static final String NUMBER_KEY_COLOR = "numberKeyColor";
    public static final String TITLE_FONT = "titleFont";
    public static final String ENABLE_LIGHT_STATUS_BAR = "enableLightStatusBar";
    public static final String ENABLE_DISMISS_ON_OUTSIDE_TOUCH = "enableDismissOnOutsideTouch";
    public static final String ENABLE_DISMISS_ON_CONFIRM_CLICK = "enableDismissOnConfirmClick";
    /**
     * Image keys: each names one part of the keyboard, and the same parts appear again below with
     * _COLOR and _NINE_PATCH variants, so a part can be described by a bitmap, a color or a
     * nine-patch under separate keys.
     */
    public static final String KEYBOARD_BG_BITMAP = "keyboardBgBitmap";
    public static final String TITLE_BG_BITMAP = "titleBgBitmap";
    public static final String TITLE_ICON_BITMAP = "titleIconBitmap";
    public static final String TITLE_DROP_BITMAP = "titleDropBitmap";
    public static final String DONE_FORE_BITMAP = "doneForeBitmap";
    public static final String DONE_BG_BITMAP = "doneBgBitmap";
    public static final String DEL_FORE_BITMAP = "delForeBitmap";
    /**
     * Card, account and app-package keys follow; each is distinct from the others except where
     * noted further down.
     */
    public static final String SESSION_KEY = "sessionKey";
    public static final String MPAN = "mpan";
    public static final String CARD_TYPE = "cardType";
    public static final String OP_STATUS = "opStatus";
    public static final String QUOTA = "quota";
    public static final String CALL_CENTER_NUMBER = "callCenterNumber";
    public static final String EMAIL = "email";
    public static final String WEBSITE = "website";
    public static final String APK_ICON = "apkIcon";
    public static final String APK_NAME = "apkName";
    public static final String APK_PACKAGE_NAME = "apkPackageName";
    public static final String APK_DOWNLOAD_URL = "apkDownloadUrl";
    public static final String APK_SIGN = "apkSign";
    public static final String CARD_CAPABILITY = "cardCapability";
    public static final String TOKEN_ID = "tokenId";
    public static final String TAG = "tag";
    public static final String VENDOR_PAY_NAME = "vendorPayName";
    public static final String VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";
    /**
     * CARD_NUMBER and CARD_NUMBER_FROM_VENDOR are separate keys, so a value stored under one is
     * not found under the other.
     */
    public static final String CARD_NUMBER = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String ACCOUNT_STATUS = "accountStatus";
    public static final String UNSUPPORTED_DESC = "unsupportedDesc";
    public static final String GUIDE_TYPE = "guideType";
    public static final String NFC_STATUS = "nfcStatus";
    public static final String GET_CARD_INFO_CHANNELS = "getCardInfoChannels";
    public static final String DEL_BG_BITMAP = "delBgBitmap";
    public static final String NUM_BG_BITMAP = "numBgBitmap";
    /**
     * NUM_FORE_BITMAPS is the only plural image key here.
     */
    public static final String NUM_FORE_BITMAPS = "numForeBitmaps";
    /**
     * Color keys, one per keyboard part that also has a bitmap key above.
     */
    public static final String KEYBOARD_BG_COLOR = "keyboardBgColor";
    public static final String TITLE_BG_COLOR = "titleBgColor";
    public static final String DONE_BG_COLOR = "doneBgColor";
    public static final String DEL_BG_COLOR = "delBgColor";
    public static final String NUM_BG_COLOR = "numBgColor";
    /**
     * Nine-patch keys for the same parts; NUM_FORE has no nine-patch or color counterpart.
     */
    public static final String KEYBOARD_BG_NINE_PATCH = "keyboardBgNinePatch";
    public static final String DEL_BG_NINE_PATCH = "delBgNinePatch";
    public static final String DONE_BG_NINE_PATCH = "doneBgNinePatch";
    public static final String NUM_BG_NINE_PATCH = "numBgNinePatch";
    public static final String TITLE_BG_NINE_PATCH = "titleBgNinePatch";
    public static final String SE_ID = "seId";
    /**
     * These two values begin with an underscore, unlike the other keys, so they cannot collide
     * with a plain camel-case key of the same wording.
     */
    public static final String CARD_LIST_STATUS = "_cardListStatus";
    public static final String CARD_LIST_STATUS_NEW = "_cardListStatusNew";
    public static final String ENCRYPT_DATA = "encryptData";
    public static final String APP_AID = "appAid";
    public static final String IS_QR_CARD = "isQRCard";
    public static final String APP_VERSION = "appVersion";
    public static final String APP_NAME = "appName";
    public static final String APP_ICON = "appIcon";
    public static final String LAST_DIGITS = "lastDigits";
    public static final String MPAN_STATUS = "mpanStatus";
    public static final String MPAN_ID = "mpanId";
    public static final String ISSUER_NAME = "issuerName";
    /**
     * Begins with an underscore, and PASSWORD_KEYBOARD_PREFIX ends with one, so joining either to
     * another string keeps a separator, e.g. "abc" + KEYBOARD_SUFFIX gives "abc_keyboard".
     */
    public static final String KEYBOARD_SUFFIX = "_keyboard";
    /**
     * Two-character strings rather than booleans: tests must use equals("01"), and "1" or "true"
     * never match; FLAG_01 holds the same "01".
     */
    public static final String START_IN_FOREGROUND_TRUE = "01";
    public static final String START_IN_FOREGROUND_FALSE = "00";
    /**
     * Same string as INTERFACE_ID_KEY further down, so either constant reads and writes the same
     * entry.
     */
    public static final String INTERFACE_ID = "interfaceId";
    public static final String TRANS_ID = "transId";
    public static final String TRANS_TYPE = "transType";
    public static final String TRANS_DATE = "transDate";
    public static final String AMOUNT = "amount";
    public static final String ORDER_NO = "orderNo";
    public static final String MESSAGE_ID = "messageId";
    public static final String MESSAGE_DATE = "messageDate";
    public static final String EXPIRATION_DATE = "expirationDate";
    public static final String MESSAGE_PRIORITY = "messagePriority";
    public static final String WINDOW_SIZE = "windowSize";
    public static final String CONTENT = "content";
    public static final String TOKEN = "token";
    public static final String QUERY_ID = "queryId";
    public static final String LABEL = "label";
    public static final String VALUE = "value";
    public static final String AVAILABLE = "available";
    /**
     * These two keys use snake_case, unlike the rest, so a camel-case spelling such as "relValue"
     * would not match them.
     */
    public static final String REL_VALUE = "rel_value";
    public static final String DISCOUNT_VALUE = "discount_value";
    public static final String PROMOTION_ID = "promotionId";
    public static final String PARAMS = "params";
    public static final String OTP_EXPIRATION_DATE = "otpExpirationDate";
    public static final String USER_NAME = "userName";
    public static final String MERCHANT_ID = "merchantId";
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String PASSWORD_FOR_PAY_STATUS = "passwordForPayStatus";
    public static final String PAY_WITH_NFC_STATUS = "payWithNFCStatus";
    /**
     * Order and payment keys; ORDER_MERCHANT_ID below reuses "merchantId", the value of
     * MERCHANT_ID, so both name one shared entry.
     */
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String MERCHANT_NAME = "merchantName";
    public static final String ORDER_MERCHANT_ID = "merchantId";
    public static final String ORDER_AMOUNT = "orderAmount";
    public static final String DISCOUNT_AMOUNT = "discountAmount";
    public static final String PAY_AMOUNT = "payAmount";
    public static final String SIGNED_DATA = "signedData";
    public static final String SIGN_KEY_INDEX = "signKeyIndex";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String MAC = "mac";
    public static final String MAC_KEY_INDEX = "macKeyIndex";
    public static final String ICC_DATA = "iccData";
    public static final String VERIFY_METHOD = "verifyMethod";
    public static final String SECRET_KEY = "secretKey";
    public static final String EXTRA_INFO = "extraInfo";
    public static final String SUPPORT_CARD_ATTR = "supportCardAttr";
    public static final String ISSUER_ID = "issuerId";
    public static final String CARD_STATUS = "cardStatus";
    public static final String DPAN = "dpan";
    public static final String FPAN = "fpan";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String CARD_INFO = "cardInfo";
    public static final String IS_START_IN_FOREGROUND = "isStartInForeground";
    public static final String CALLBACK = "callback";
    /**
     * Plain integers with no unit attached; KEYBOARD_METRIC_20 and the other KEYBOARD_METRIC_
     * values below carry only what their numbers say.
     */
    public static final int KEYBOARD_METRIC_20 = 20;
    /**
     * Literal labels with fixed case: "OK" and "Del".
     */
    public static final String OK_TEXT = "OK";
    public static final String DEL_TEXT = "Del";
    /**
     * Four consecutive button-type codes, 0 through 3; they overlap with STATE_, ACTION_TYPE_,
     * LEVEL_ and CODE_ values, so two of them with the same value cannot be case labels in one
     * switch.
     */
    public static final int BUTTON_TYPE_0 = 0;
    public static final int BUTTON_TYPE_1 = 1;
    public static final int BUTTON_TYPE_2 = 2;
    public static final int BUTTON_TYPE_3 = 3;
    public static final String FLAG_01 = "01";
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final String JAR_SUFFIX = ".jar";
    public static final String VENDOR_XIAOMI = "Xiaomi";
    /**
     * Three consecutive vendor codes, 2000 to 2002, outside the ranges used by every other integer
     * group here.
     */
    public static final int VENDOR_CODE_2000 = 2000;
    public static final int VENDOR_CODE_2001 = 2001;
    public static final int VENDOR_CODE_2002 = 2002;
    /**
     * -1 is also ERROR_CODE_MINUS_1 and RESULT_CODE_MINUS_1, so a -1 result cannot show which of
     * the three was meant.
     */
    public static final int INVALID_VALUE = -1;
    /**
     * A string key and an int type that share a name stem but have no link in this class;
     * START_ACTIVITY_TYPE is 1.
     */
    public static final String START_ACTIVITY = "startActivity";
    public static final int START_ACTIVITY_TYPE = 1;
    public static final String ACTIVITY_PATH = "activityPath";
    public static final String ACTIVITY_PACKAGE_NAME = "activityPackageName";
    public static final String START_ACTIVITY_FLAG = "startActivityFlag";
    /**
     * Each field is zero-padded to two digits, so String.compareTo orders these the same as
     * numerically, e.g. "01.00.38" before "01.00.40"; a field with three digits would break that
     * ordering.
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_38 = "01.00.38";
    public static final String WALLET_PHONE_NO = "walletPhoneNo";
    public static final String SIM_NUM = "simNum";
    public static final String SIM_NO = "simNo";
    public static final String SIM_NO_2 = "simNo2";
    /**
     * Device and identity keys; SIM_NO and SIM_NO_2 are distinct strings, "simNo" and "simNo2",
     * and SIM_NUM is a third.
     */
    public static final String ROOT_FLAG = "rootFlag";
    public static final String SESSION_ID = "sessionId";
    public static final String SCENE = "scene";
    public static final String USER_REAL_NAME = "userRealName";
    public static final String USER_ID_CARD = "userIDCard";
    public static final String ACTION_TYPE = "actionType";
    /**
     * Three action codes 0 to 2, equal in value to STATE_0 to STATE_2 and LEVEL_0 to LEVEL_2.
     */
    public static final int ACTION_TYPE_0 = 0;
    public static final int ACTION_TYPE_1 = 1;
    public static final int ACTION_TYPE_2 = 2;
    /**
     * FLAG_ and STATUS_ pairs hold the same "0" and "1" strings, so code may compare against
     * either pair and get the same result.
     */
    public static final String FLAG_FALSE = "0";
    public static final String FLAG_TRUE = "1";
    public static final String STATUS_TRUE = "1";
    public static final String STATUS_FALSE = "0";
    /**
     * Ends with an underscore, so appending an identifier gives e.g. "passwordKeyBoard_abc"; the
     * mixed case "KeyBoard" is part of the exact string.
     */
    public static final String PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";
    /**
     * 1000 and 1001 are also MESSAGE_CODE_1000/RESULT_CODE_1000 and MESSAGE_CODE_1001, so these
     * cannot share a switch with them.
     */
    public static final int KEYBOARD_EVENT_1000 = 1000;
    public static final int KEYBOARD_EVENT_1001 = 1001;
    /**
     * KEYBOARD_SECOND_METRIC_3 and KEYBOARD_METRIC_3 are both 3 under different names.
     */
    public static final int KEYBOARD_METRIC_245 = 245;
    public static final int KEYBOARD_METRIC_3 = 3;
    public static final int KEYBOARD_METRIC_12 = 12;
    public static final int KEYBOARD_METRIC_6 = 6;
    public static final int KEYBOARD_SECOND_METRIC_3 = 3;
    public static final int KEYBOARD_METRIC_10 = 10;
    public static final String CALLBACK_FLAG = "callbackFlag";
    /**
     * Twenty-two '0' characters.
     */
    public static final String ZERO_PADDING = "0000000000000000000000";
    public static final String TSM_CLIENT_PACKAGE_NAME = "com.miui.tsmclient";
    /**
     * Two separate keys, so a value stored under one name is not visible under the other.
     */
    public static final String RSA_ENCRYPT_SE_ID = "rsaEncryptSeId";
    public static final String SM2_ENCRYPT_SE_ID = "sm2EncryptSeId";
    /**
     * A fifth string version plus an int version code; the int and the strings are independent,
     * nothing here ties 47 to any version string.
     */
    public static final String VERSION_01_00_40 = "01.00.40";
    public static final int VERSION_CODE_47 = 47;
    /**
     * Account state values, as opposed to the ACCOUNT_STATUS key "accountStatus" above; equals
     * checks against them are exact and case-sensitive.
     */
    public static final String ACCOUNT_NORMAL = "accountNormal";
    public static final String ACCOUNT_ABNORMAL_NEED_GUIDE = "accountAbnormalNeedGuide";
    public static final String ACCOUNT_ABNORMAL_OTHER_REASON = "accountAbnormalOtherReason";
    /**
     * The three guide-type values all begin with "guideType", the same text as the GUIDE_TYPE key,
     * so a key and a value can look alike when logged.
     */
    public static final String GUIDE_TYPE_NONE = "guideTypeNone";
    public static final String GUIDE_TYPE_UNION_PAY = "guideTypeUnionPay";
    public static final String GUIDE_TYPE_VENDOR_PAY = "guideTypeVendorPay";
    /**
     * Three distinct NFC capability values.
     */
    public static final String NFC_WITH_SE = "nfcWithSE";
    public static final String NFC_WITHOUT_SE = "nfcWithoutSE";
    public static final String NO_NFC = "noNfc";
    /**
     * Opposite pairs: logged in or not, setup complete or not, enabled or disabled;
     * "setupInComplete" keeps its inner capital C.
     */
    public static final String LOGGED_IN = "loggedIn";
    public static final String NOT_LOGGED_IN = "notLoggedIn";
    public static final String SETUP_COMPLETE = "setupComplete";
    public static final String SETUP_IN_COMPLETE = "setupInComplete";
    public static final String ENABLED = "enabled";
    public static final String DISABLED = "disabled";
    /**
     * OPTION_ starts at 1 while LEVEL_ runs 0 to 4; both overlap other integer groups.
     */
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    /**
     * Upper-case card-type values: equals("credit") is false, only an exact "CREDIT" or "DEBIT"
     * matches.
     */
    public static final String CARD_TYPE_CREDIT = "CREDIT";
    public static final String CARD_TYPE_DEBIT = "DEBIT";
    /**
     * Keys of a JSON-like or map payload in camel case, same rule as above: exact match only.
     */
    public static final String PROGRESS_CALLBACK_FLAG = "progressCallbackFlag";
    public static final String INNER_INTERFACE_FLAG = "innerInterfaceFlag";
    public static final String INFO = "info";
    public static final String SIGNATURE = "signature";
    public static final String PACKAGE_NAME = "packageName";
    public static final String JAR_VERSION_CODE = "jarVersionCode";
    public static final String TITLE = "title";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String TITLE_HEIGHT = "titleHeight";
    public static final String ROW = "row";
    public static final String COL = "col";
    public static final String OUT_PADDING_LEFT = "outPaddingLeft";
    public static final String OUT_PADDING_TOP = "outPaddingTop";
    public static final String OUT_PADDING_RIGHT = "outPaddingRight";
    public static final String OUT_PADDING_BOTTOM = "outPaddingBottom";
    /**
     * The CODE_ constants cover every integer from 0 to 19 plus 111, declared out of order; search
     * by value, not by position.
     */
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_6 = 6;
    public static final int CODE_111 = 111;
    public static final String VERIFY_MSG = "verifyMsg";
    public static final String RESULT = "result";
    public static final int CODE_14 = 14;
    public static final String ERROR_DESC = "errorDesc";
    /**
     * The negative ERROR_CODE_ constants cover -1 to -8 with no gaps, declared out of order.
     */
    public static final int ERROR_CODE_MINUS_8 = -8;
    public static final String ERROR_CODE = "errorCode";
    public static final int CODE_1 = 1;
    public static final int ERROR_CODE_MINUS_1 = -1;
    /**
     * MESSAGE_CODE_ constants cover 1000 to 1004; 1000 and 1001 clash in value with the
     * KEYBOARD_EVENT_ and RESULT_CODE_1000 constants.
     */
    public static final int MESSAGE_CODE_1002 = 1002;
    public static final int ERROR_CODE_MINUS_6 = -6;
    public static final int ERROR_CODE_MINUS_2 = -2;
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final int CODE_3 = 3;
    public static final int CODE_7 = 7;
    /**
     * Same strings as INTERFACE_ID and RESULT, so the _KEY and plain names are interchangeable.
     */
    public static final String INTERFACE_ID_KEY = "interfaceId";
    public static final String RESULT_KEY = "result";
    public static final int MESSAGE_CODE_1003 = 1003;
    public static final String HOST_PACKAGE_NAME = "hostPackageName";
    public static final int ERROR_CODE_MINUS_7 = -7;
    public static final int MESSAGE_CODE_1000 = 1000;
    /**
     * RESULT_CODE_0 equals CODE_0 and the other zero-valued constants.
     */
    public static final int RESULT_CODE_0 = 0;
    public static final String VERIFY_STATUS = "verifyStatus";
    public static final int CODE_13 = 13;
    public static final int CODE_17 = 17;
    public static final int CODE_12 = 12;
    public static final int ERROR_CODE_MINUS_5 = -5;
    public static final int ERROR_CODE_MINUS_3 = -3;
    public static final int ERROR_CODE_MINUS_4 = -4;
    public static final int MESSAGE_CODE_1004 = 1004;
    public static final int CODE_8 = 8;
    public static final int RESULT_CODE_1000 = 1000;
    /**
     * Package and hash keys; HOST_PACKAGE_NAME and SRC_PACKAGE_NAME are different strings and name
     * different entries.
     */
    public static final String SRC_PACKAGE_NAME = "srcPackageName";
    public static final String HOST_HASH = "hostHash";
    public static final int CODE_11 = 11;
    public static final int RESULT_CODE_MINUS_1 = -1;
    /**
     * Same string as PHONE_NUMBER.
     */
    public static final String PHONE_NUMBER_KEY = "phoneNumber";
    public static final int CODE_0 = 0;
    public static final int CODE_4 = 4;
    public static final int CODE_16 = 16;
    public static final int MESSAGE_CODE_1001 = 1001;
    public static final int CODE_2 = 2;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_15 = 15;
    public static final int CODE_5 = 5;
    /**
     * Inner padding keys; copy the constant rather than retyping the string, since each value must
     * match exactly.
     */
    public static final String INNER_PADDING_LEFT = "innerPaddingLeft";
    public static final String INNER_PADDING_TOP = "innerPaadingTop";
    public static final String INNER_PADDING_RIGHT = "innerPaddingRight";
    public static final String INNER_PADDING_BOTTOM = "innerPaddingBottom";
    /**
     * Confirm-button sizing keys, alongside CONFIRM_BTN_HEIGHT at the top.
     */
    public static final String CONFIRM_BTN_OUT_PADDING_RIGHT = "confirmBtnOutPaddingRight";
    public static final String CONFIRM_BTN_WIDTH = "confirmBtnWidth";
    /**
     * Resolved once when the class loads; charset names are case-insensitive and every Java
     * platform must support UTF-8, so this lookup does not throw.
     */
    public static final Charset UTF_8 = Charset.forName("utf-8");

    /**
     * Private and empty, so nothing outside can create an instance; everything is reached
     * statically.
     */
    private ServiceConstants() {}
}
