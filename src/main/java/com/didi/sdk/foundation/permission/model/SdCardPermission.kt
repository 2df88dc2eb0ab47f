/*
 * Supplies a storage-write permission checker, shared through a lazily created singleton, plus two
 * Permission descriptors. Both descriptors ask for WRITE_EXTERNAL_STORAGE and differ only in their
 * scene and in whether they are checked when a page starts. Each descriptor points back to this
 * class through getCheckerClz. The base class drives the request and calls into the denied,
 * granted and request-description hooks here, which report statistics, notify the optional
 * callback and show dialogs.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.PermissionStatistics
import com.didi.sdk.foundation.permission.PermissionTexts
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getStringRes

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    /**
     * A new descriptor is built on every call; it holds no state, so any two instances behave the
     * same.
     */
    override fun getOnH5TakePic(): Permission {
        return OnH5TakePicPermission()
    }

    override fun getOnScanQrCode(): Permission {
        return ScanQrCodePermission()
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // Statistics and the callback both run before the dialog appears, so the caller learns of
        // the denial whether or not the user then opens settings.
        PermissionStatistics.getInstance().reportDenied(4, permission)
        callback?.onDenied(permission)
        // The go-open button leads the user to grant the permission again
        showPermissionDialog(
            activity,
            PermissionTexts.sdCardSettingTitle,
            PermissionTexts.sdCardSettingMessage,
            getStringRes(R.string.not_open),
            positiveText = getStringRes(R.string.go_open),
            positiveAction = { goToPermissionSettings(activity, permission, callback) }
        )
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        PermissionStatistics.getInstance().reportGranted(4, permission)
        callback?.onGranted(permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, PermissionTexts.sdCardRequestTitle, PermissionTexts.sdCardRequestMessage)
    }

    private class OnH5TakePicPermission : Permission {
        override fun getString(): Array<String> {
            return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        override fun getDesc(): String {
            return "存储"
        }

        /**
         * Unlike the QR-code descriptor, this one is not checked when a page starts.
         */
        override fun checkOnPageStarted(): Boolean {
            return false
        }

        override fun getRequestCode(): Int {
            // Both descriptors use request code 5, so a result carrying this code alone cannot
            // tell the two scenes apart.
            return 5
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun getScene(): Int {
            return SCENE_SAVE_IMAGE
        }

        override fun getCheckerClz(): Class<SdCardPermission> {
            return SdCardPermission::class.java
        }
    }

    private class ScanQrCodePermission : Permission {
        override fun getString(): Array<String> {
            return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        override fun getDesc(): String {
            return "存储"
        }

        override fun checkOnPageStarted(): Boolean {
            return true
        }

        override fun getRequestCode(): Int {
            return 5
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun getScene(): Int {
            return SCENE_SCAN_QR_CODE
        }

        override fun getCheckerClz(): Class<SdCardPermission> {
            return SdCardPermission::class.java
        }
    }

    companion object {
        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        /**
         * by lazy synchronizes its first initialization by default, so concurrent first calls to
         * get() still share one instance.
         */
        private val instance: SdCardPermission by lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission {
            return instance
        }
    }
}
