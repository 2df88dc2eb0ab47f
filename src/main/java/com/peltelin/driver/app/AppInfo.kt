/*
 * A static app-id lookup that works only after DriverApp.onCreate has set the instance.
 */
package com.peltelin.driver.app

object AppInfo {

    /** The app's id towards the SDKs: its package name. */
    @JvmStatic
    fun getAppId(): String = DriverApp.getInstance().packageName
}
