/*
 * Supplies the permission module's user-facing strings, each looked up from the app context
 * through SpiDepsApi at the moment it is read. The properties have getters rather than stored
 * values, so each access reads the resource again and follows the current locale. PermissionUtils
 * does the lookup, PermissionStrings is only another name for it, and getStringRes is the
 * top-level shortcut that the text objects call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.foundation.tools.SpiDepsApi

/** The permission module's strings, from the app context. */
object PermissionUtils {
    @JvmStatic
    fun getString(resId: Int): String = SpiDepsApi.getAppContext().getString(resId)
}

typealias PermissionStrings = PermissionUtils

/**
 * Top-level so the text objects below can call it without qualification.
 */
fun getStringRes(resId: Int): String = PermissionUtils.getString(resId)

/** Calendar prompt texts. */
object PermissionPrompts {
    @JvmStatic
    fun getTitle(): String = getStringRes(R.string.permission_calendar_title)

    @JvmStatic
    fun getDesc(): String = getStringRes(R.string.permission_calendar_desc)
}

/** Camera texts: the request description, and the dialog after a denial. */
object PermissionMessages {
    val requestTitle: String get() = getStringRes(R.string.permission_camera_request_title)
    val requestMessage: String get() = getStringRes(R.string.permission_camera_request_message)
    val title: String get() = getStringRes(R.string.permission_camera_denied_title)
    val message: String get() = getStringRes(R.string.permission_camera_denied_message)
}

/** Storage texts: the request description, and the settings dialog after a denial. */
object PermissionTexts {
    val sdCardSettingTitle: String get() = getStringRes(R.string.permission_sdcard_setting_title)
    val sdCardSettingMessage: String get() = getStringRes(R.string.permission_sdcard_setting_message)
    val sdCardRequestTitle: String get() = getStringRes(R.string.permission_sdcard_request_title)
    val sdCardRequestMessage: String get() = getStringRes(R.string.permission_sdcard_request_message)
}
