/*
 * Supplies the camera permission for three scenes: H5 photo taking, face verification and code
 * scanning. Each scene is an anonymous Permission object that asks for CAMERA with request code 3
 * and points back to this class as its checker. The objects differ only in scene id and compulsive
 * flag. The three overridden hooks run the flow: they show the request description, report and
 * forward a grant, or report a denial and show a dialog whose buttons either give up or go back to
 * the request description.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionMessages
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    // ---------------------------------- 拍照权限相关定义 ------------------------------------
    companion object {
        @JvmStatic
        val instance: CameraPermission by lazy {
            CameraPermission()
        }

        /**
         * These are the values getScene returns in the three Permission objects below, one
         * distinct id per scene.
         */
        const val SCENE_H5_TAKE_PIC = 0
        const val SCENE_FACE_VERITY = 1
        const val SCENE_SCAN_CODE = 2
    }

    /**
     * Every call builds a new object, so callers should not compare scene objects by identity.
     * This scene and scan code return true from isCompulsive.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return SCENE_H5_TAKE_PIC
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }
        }
    }

    /**
     * This is the only scene of the three whose isCompulsive returns false; the other members
     * match the H5 scene.
     */
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return SCENE_FACE_VERITY
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }
        }
    }

    /**
     * Same as the H5 scene except for the scene id.
     */
    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return SCENE_SCAN_CODE
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }
        }
    }

    /**
     * The permission argument is ignored, so every scene shows the same request title and message.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showRequestDesc(activity, PermissionMessages.requestTitle, PermissionMessages.requestMessage)
    }

    /**
     * The grant is reported to the tracker even when callback is null.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportGranted(1, permission)
        callback?.onGranted(permission)
    }

    /**
     * The denial is reported before the dialog appears. In this method onDenied is reached only
     * through the not-open button. The go-open button calls showPermissionRequestDesc with the
     * same permission and callback instead.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportDenied(1, permission)
        showPermissionDialog(
            activity,
            PermissionMessages.title, PermissionMessages.message,
            PermissionUtils.getString(R.string.not_open),
            { callback?.onDenied(permission) },
            PermissionUtils.getString(R.string.go_open),
            { showPermissionRequestDesc(activity, permission, callback) })
    }
}
