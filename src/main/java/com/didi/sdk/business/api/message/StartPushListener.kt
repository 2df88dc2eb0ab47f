/*
 * Callback run when push starts, reporting whether offline messages already exist.
 */
package com.didi.sdk.business.api.message

interface StartPushListener {

    fun onStartPush(isOffLineMessageExist: Boolean)
}
