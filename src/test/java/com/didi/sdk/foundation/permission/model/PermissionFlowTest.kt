/*
 * Drives the camera, calendar, SD card and phone info descriptors through the permission request
 * flow on a Robolectric FragmentActivity. A request shows a description dialog, answer() fakes the
 * system's reply, and dialogButton() clicks the follow-up dialog. Each outcome is checked through
 * the callback's results list and through the last Omega event, formatted as eventId:type. Every
 * step idles the main looper so that posted dialog and callback work runs before the next
 * assertion.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {
    private lateinit var activity: FragmentActivity
    /**
     * Callback outcomes in arrival order; a flow that ends once appends exactly one entry.
     */
    private val results = mutableListOf<String>()
    private val callback = object : RequestCallback {
        override fun onGranted(permission: Permission) { results.add("granted") }
        override fun onDenied(permission: Permission) { results.add("denied") }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Fakes the system's reply to the newest permission request, answering every permission in it
     * the same way.
     */
    private fun answer(granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // the system's answer ends its one open request
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        val code = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // One result code is built per requested permission, so the results array matches the
        // permissions array in length.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { code })
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the newest analytics event as eventId:type, for example "permission_denied:1". The
     * type number differs by descriptor, as the assertions below show: 1 for camera, 5 for
     * calendar, 4 for SD card and 3 for phone info.
     */
    private fun lastEvent() = Omega.getRecentEvents().last().let { it.eventId + ":" + it.attrs["type"] }

    /**
     * Clicks a button on the newest dialog, then idles so that the work its click handler posts is
     * done before the next check.
     */
    private fun dialogButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun descriptors() {
        val camera = CameraPermission.instance
        // Only the face-verify camera scene is non-compulsive; the scenes are numbered 0, 1 and 2
        // in getter order.
        assertEquals(listOf(true, false, true), listOf(camera.getOnH5TakePic(), camera.getOnFaceVerify(), camera.getOnScanCode()).map { it.isCompulsive() })
        assertEquals(listOf(0, 1, 2), listOf(camera.getOnH5TakePic(), camera.getOnFaceVerify(), camera.getOnScanCode()).map { it.getScene() })
        val calendar = CalendarPermission.get().getDefault()
        assertEquals(listOf(Manifest.permission.WRITE_CALENDAR), calendar.getString().toList())
        assertEquals("日历", calendar.getDesc())
        assertEquals(7, calendar.getRequestCode())
        val sdCard = SdCardPermission.get()
        // Of the two SD card scenes, only the QR-scan one checks on page start.
        assertEquals(listOf(false, true), listOf(sdCard.getOnH5TakePic(), sdCard.getOnScanQrCode()).map { it.checkOnPageStarted() })
        val phone = PhoneInfoPermission.get().getOnH5Take()
        assertEquals(6, phone.getRequestCode())
        assertEquals(PhoneInfoPermission::class.java, phone.getCheckerClz())
    }

    @Test
    fun grantedAtOnceIsReported() {
        // With the permission already granted, no dialog is shown and the callback reports granted
        // straight away.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        CameraPermission.instance.showPermissionRequestDesc(activity, CameraPermission.instance.getOnScanCode(), callback)
        assertEquals(listOf("granted"), results)
        assertEquals("permission_granted:1", lastEvent())
    }

    @Test
    fun cameraDeniedShowsTheDescriptionAgainOnGoOpen() {
        val camera = CameraPermission.instance
        camera.showPermissionRequestDesc(activity, camera.getOnH5TakePic(), callback)
        assertEquals("相机权限使用说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        answer(false)
        assertEquals("permission_denied:1", lastEvent())
        // After a denial, the title changes to the follow-up dialog. Its positive button brings
        // back the first dialog's title rather than opening settings.
        assertEquals("相机权限未开启", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("相机权限使用说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        answer(false)
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        // The first denial adds nothing to results; only the second denial followed by the
        // negative button reports denied, once.
        assertEquals(listOf("denied"), results)
    }

    @Test
    fun calendarGoOpenRequestsAgainAndThenGrants() {
        val calendar = CalendarPermission.get()
        calendar.showPermissionRequestDesc(activity, calendar.getDefault(), callback)
        answer(false)
        assertEquals("permission_denied:5", lastEvent())
        // The positive button asks the system again; granting then leaves results with granted
        // only, so the earlier denial never reached the callback.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        answer(true)
        assertEquals(listOf("granted"), results)
        assertEquals("permission_granted:5", lastEvent())
    }

    @Test
    fun sdCardDeniedTellsAtOnceAndOpensSettings() {
        val sdCard = SdCardPermission.get()
        sdCard.showPermissionRequestDesc(activity, sdCard.getOnScanQrCode(), callback)
        answer(false)
        // The SD card flow reports denied as soon as the system denies, before any dialog is
        // clicked.
        assertEquals(listOf("denied"), results)
        assertEquals("permission_denied:4", lastEvent())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // The positive button then opens this app's details page in system settings, started for a
        // result.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun phoneInfoGrantedDismissesTheDialogAndDeniedNegativeDoesNothing() {
        val phone = PhoneInfoPermission.get()
        phone.showPermissionRequestDesc(activity, phone.getOnH5Take(), callback)
        answer(false)
        assertEquals("设备权限未开启", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The negative button after a phone-info denial reports denied and does nothing else.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("denied"), results)
        phone.showPermissionRequestDesc(activity, phone.getOnH5Take(), callback)
        // An extra dialog is shown before the grant, so the test can check that granting dismisses
        // the newest dialog.
        phone.showPermissionDialog(activity, "t", "m", "n", null, "p", null)
        answer(true)
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals("permission_granted:3", lastEvent())
        // last() is used because the list already holds the earlier denied entry.
        assertTrue(results.last() == "granted")
    }
}
