/*
 * The host implements this contract. Every getter is non-null in Kotlin, but values inside the
 * extra-params map may be null.
 */
package com.draberio.bundle.manager

/**
 * What the bundle-manager SDK asks of its host.
 */
interface IBundleSDKParams {
    fun getAccessKeyId(): Int

    fun getAppVersion(): String

    fun getCityId(): Int

    fun getExtraParams(): MutableMap<String, Any?>

    fun getToken(): String

    fun getInterfaceVersion(): String

    fun getRNVersion(): String
}
