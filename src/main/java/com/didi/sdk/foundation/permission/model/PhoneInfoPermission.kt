/*
 * Supplies the READ_PHONE_STATE permission for the H5 scene and handles the outcome of requesting
 * it, through a single lazily created instance built on AbsPermission. getOnH5Take builds the
 * Permission descriptor, whose scene, request code and checker class point back to this class. The
 * granted and denied handlers report the result to PermissionTracker and notify the optional
 * callback. On denial they also show a dialog that can send the user to the permission settings.
 * performShowPermissionRequestDesc shows the explanation text used while the permission is being
 * requested.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R

/**
 * Manages phone info permission, including READ_PHONE_STATE permission, for allowing and forbidden case.
 */
internal class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {


    companion object {

        /**
         * Scene id returned by the H5 descriptor and matched in handlePermissionDenied to pick the
         * dialog texts.
         */
        const val H5_TAKE = 0

        /**
         * Built on the first call to get(), after which every call returns the same object;
         * Kotlin's lazy synchronizes this first initialization by default.
         */
        private val instance by lazy { PhoneInfoPermission() }

        @JvmStatic
        fun get() = instance
    }

    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        // Each call creates a new anonymous descriptor object rather than reusing one.
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.READ_PHONE_STATE)
            }

            override fun getDesc(): String {
                return "读取设备信息"
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getScene(): Int {
                return H5_TAKE
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getRequestCode(): Int {
                return 6
            }

            /**
             * Ties the descriptor to this class as its checker.
             */
            override fun getCheckerClz(): Class<PhoneInfoPermission> {
                return PhoneInfoPermission::class.java
            }
        }
    }



    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // 3 is the tracker type for the phone state permission
        PermissionTracker.get().reportGranted(3, permission)
        // Any permission dialog already shown for this activity is closed before the callback
        // hears of the grant.
        dismissPermissionDialog(activity)
        if (callback != null) {
            callback.onGranted(permission)
        }
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Uses the same tracker type as the grant report, so both outcomes are reported under one
        // type.
        PermissionTracker.get().reportDenied(3, permission)
        if (callback != null) {
            callback.onDenied(permission)
        }

        val title: String
        val message: String
        // Both branches pick the same title and message, so an unknown scene gets the same texts
        // as H5_TAKE.
        when (permission.getScene()) {
            H5_TAKE -> {
                title = PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
                message = PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
            }
            else -> {
                title = PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
                message = PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
            }
        }
        // The not-open button has no action, while the go-open button opens the permission
        // settings and passes the callback on.
        showPermissionDialog(activity, title, message, PermissionStrings.getString(R.string.not_open), null,
                PermissionStrings.getString(R.string.go_open), { goToPermissionSetting(activity, permission, callback) })
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // Every scene takes the else branch, so all requests show the same fixed title and
        // explanation.
        when (permission.getScene()) {
            else -> {
                showRequestDescription(activity,
                        "设备权限使用说明",
                        "用于检测您的设备是否被盗，保障人车一致和账号安全")
            }
        }
    }



}
