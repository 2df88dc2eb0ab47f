/*
 * Drives one runtime-permission request on a FragmentActivity and leaves the outcome to
 * subclasses. showPermissionRequestDesc either reports a grant at once, or lets the subclass show
 * its description and then launches the system request. The result dismisses that description and
 * calls handlePermissionGranted or handlePermissionDenied. Subclasses use showPermissionDialog and
 * goToPermissionSettings to follow up on a denial. Each instance keeps at most one follow-up
 * dialog and one description per activity in weak maps, and all instances share one counter for
 * result-registry keys.
 */
package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * A permission's request flow on a FragmentActivity: the description, the system request, and the
 * result handed to [handlePermissionGranted] or [handlePermissionDenied]; plus the dialogs and the
 * settings page the subclasses open.
 */
abstract class AbsPermission {

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission)

    /**
     * Every string in the permission must be granted; a permission with no strings counts as
     * granted, so the flow goes straight to handlePermissionGranted.
     */
    fun isGranted(activity: FragmentActivity, permission: Permission): Boolean = permission.getString().all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /** The request entry: granted at once, or the description shown while the system asks. */
    fun showPermissionRequestDesc(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        // The description is shown before the launch so it is up while the system dialog is; the
        // result callback dismisses it.
        performShowPermissionRequestDesc(activity, permission)
        requestPermission(activity, permission, callback)
    }

    fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        // The counter makes each key unique, for example permission_7_3 and then permission_7_4
        // for two requests with code 7, so a second request doesn't replace a pending one in the
        // registry.
        val key = "permission_" + permission.getRequestCode() + "_" + SEQUENCE.incrementAndGet()
        // A one-slot holder lets the result lambda reach its own launcher, which doesn't exist yet
        // when the lambda is created, and unregister it after the single result.
        val launcher = arrayOfNulls<androidx.activity.result.ActivityResultLauncher<Array<String>>>(1)
        // Registering on the registry directly, rather than through registerForActivityResult,
        // allows calling this after the activity has started. The registration is tied to no
        // lifecycle, so it stays until the callback unregisters it.
        launcher[0] = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher[0]?.unregister()
            dismissDescription(activity)
            // An empty result, as when the request is interrupted, counts as denied, and so does
            // any single refusal among several permissions.
            if (result.isNotEmpty() && result.values.all { it }) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                handlePermissionDenied(activity, callback, permission)
            }
        }
        launcher[0]!!.launch(permission.getString())
    }

    fun showPermissionDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        negativeText: String,
        negativeAction: (() -> Unit)? = null,
        positiveText: String,
        positiveAction: (() -> Unit)?
    ) {
        // Only one follow-up dialog per activity: any earlier one is dismissed first.
        dismissPermissionDialog(activity)
        // Not cancelable, so back and outside taps don't close it and the user must pick a button.
        // Either button closes the dialog, but its map entry stays until the next show or dismiss
        // for that activity.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(negativeText) { _, _ -> negativeAction?.invoke() }
            .setPositiveButton(positiveText) { _, _ -> positiveAction?.invoke() }
            .create()
        dialogs[activity] = dialog
        dialog.show()
    }

    fun dismissPermissionDialog(activity: FragmentActivity) {
        dialogs.remove(activity)?.dismiss()
    }

    /** The description of why the permission is asked, shown while the system request is up. */
    fun showPermissionRequestDesc(activity: FragmentActivity, title: String, desc: String) {
        // Descriptions use their own map, so a description and a follow-up dialog can be open at
        // once; unlike the follow-up dialog, the user can cancel it.
        dismissDescription(activity)
        val dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(desc).create()
        descriptions[activity] = dialog
        dialog.show()
    }

    /**
     * Same as showPermissionRequestDesc with a title and a description, and so is
     * showRequestDescription below.
     */
    fun showRequestDesc(activity: FragmentActivity, title: String, message: String) =
        showPermissionRequestDesc(activity, title, message)

    fun showRequestDescription(activity: FragmentActivity, title: String, message: String) =
        showPermissionRequestDesc(activity, title, message)

    /** Opens the app's settings page; coming back with the permission granted counts as granted. */
    fun goToPermissionSettings(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        val key = "permission_settings_" + SEQUENCE.incrementAndGet()
        val launcher = arrayOfNulls<androidx.activity.result.ActivityResultLauncher<Intent>>(1)
        // The settings page's result code is ignored; only the permission state on return counts.
        launcher[0] = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
            launcher[0]?.unregister()
            // If the permission is still missing, neither handler is called and the callback hears
            // nothing.
            if (isGranted(activity, permission)) handlePermissionGranted(activity, callback, permission)
        }
        launcher[0]!!.launch(intent)
    }

    /**
     * Same as goToPermissionSettings.
     */
    fun goToPermissionSetting(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) =
        goToPermissionSettings(activity, permission, callback)

    private fun dismissDescription(activity: FragmentActivity) {
        descriptions.remove(activity)?.dismiss()
    }

    /**
     * Weak keys let an activity that is gone drop its entries. Both maps belong to this instance,
     * so two AbsPermission subclasses track their dialogs separately.
     */
    private val dialogs = WeakHashMap<FragmentActivity, Dialog>()
    private val descriptions = WeakHashMap<FragmentActivity, Dialog>()

    private companion object {
        // Shared by all instances, so keys never repeat across subclasses within the process.
        val SEQUENCE = AtomicInteger()
    }
}
