/*
 * Runs the calendar permission flow on top of AbsPermission, which calls the grant, deny and
 * request-description hooks here. A grant is reported and then passed to the optional callback. A
 * denial is reported and then becomes a dialog that either ends in onDenied or starts a new
 * request. getDefault describes write access to the calendar, and get() exposes a lazily created
 * shared instance.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionPrompts
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R

class CalendarPermission : AbsPermission(), PermissionServiceProvider.CalendarPermission {

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The report is sent before the callback, so it is recorded even when callback is null.
        PermissionReporter.getInstance().reportGranted(5, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionReporter.getInstance().reportDenied(5, permission)
        // The second action re-enters requestPermission with the same callback, so a retry's
        // outcome reaches that callback; onDenied is tied to the first action only.
        showPermissionDialog(
            activity,
            PermissionPrompts.getTitle(),
            PermissionPrompts.getDesc(),
            PermissionUtils.getString(R.string.not_open),
            { callback?.onDenied(permission) },
            PermissionUtils.getString(R.string.go_open),
            { requestPermission(activity, permission, callback) }
        )
    }

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        // Uses the same title and description text as the denial dialog.
        showPermissionRequestDesc(
            activity,
            PermissionPrompts.getTitle(),
            PermissionPrompts.getDesc()
        )
    }

    override fun getDefault(): PermissionServiceProvider.Permission {
        // A new object is built on each call, and getCheckerClz points back to this class.
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> = arrayOf(Manifest.permission.WRITE_CALENDAR)

            override fun getDesc(): String = PermissionUtils.getString(R.string.hh_calendar_permission_name)

            override fun checkOnPageStarted(): Boolean = true

            override fun getScene(): Int = SCENE_DEFAULT

            override fun isCompulsive(): Boolean = false

            override fun getRequestCode(): Int = 7

            override fun getCheckerClz(): Class<CalendarPermission> = CalendarPermission::class.java
        }
    }

    companion object {

        @JvmStatic
        fun get() = instance

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() share one
         * instance.
         */
        private val instance by lazy { CalendarPermission() }
        const val SCENE_DEFAULT = 0
    }
}
