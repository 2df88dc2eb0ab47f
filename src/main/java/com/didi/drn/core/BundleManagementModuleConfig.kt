package com.didi.drn.core

/**
 * Settings of the bundle-management module.
 */
class BundleManagementModuleConfig(
    val accessKeyId: Int,
    val appVersion: String,
    val cityId: Int,
    val token: String,
    val extraParams: MutableMap<String, Any?> = mutableMapOf(),
)
