/*
 * Turns a permission outcome into one analytics event through OmegaTracker, with the caller's
 * type, the permission strings and the permission's scene as parameters. getInstance and get
 * return the same instance, and the two type aliases below name this same class.
 */
package com.didi.sdk.business.api

/** Tracks each permission result: event `permission_granted` or `permission_denied` with its type. */
class PermissionTracker private constructor() {

    fun reportGranted(type: Int, permission: PermissionServiceProvider.Permission) = report("permission_granted", type, permission)

    fun reportDenied(type: Int, permission: PermissionServiceProvider.Permission) = report("permission_denied", type, permission)

    private fun report(event: String, type: Int, permission: PermissionServiceProvider.Permission) {
        // Example: type 1 with strings a and b and scene 3 gives type 1, permission a,b and scene
        // 3; an empty string array gives an empty permission value.
        OmegaTracker.getInstance().trackEvent(
            event,
            mapOf("type" to type, "permission" to permission.getString().joinToString(","), "scene" to permission.getScene())
        )
    }

    companion object {
        private val INSTANCE = PermissionTracker()

        @JvmStatic
        fun getInstance(): PermissionTracker = INSTANCE

        @JvmStatic
        fun get(): PermissionTracker = INSTANCE
    }
}

typealias PermissionReporter = PermissionTracker

typealias PermissionStatistics = PermissionTracker
