package com.didi.sdk.business.core.sfc.api.invite

import com.didi.sdk.business.core.sfc.api.model.InviteParam

/**
 * Contract for sending an order invite and opening trip details. Result listeners can be passed
 * per call or registered and unregistered separately.
 */
interface OrderInviteManager {
    /**
     * 发起邀请并跳转到行程详情
     */
    fun inviteAndJumpTravelDetail(
        inviteParam: InviteParam?,
        inviteResultListener: OnInviteResultListener? = null
    )

    /**
     * 注册邀请结果监听器
     */
    fun registerInviteResultListener(
        inviteResultListener: OnInviteResultListener
    )

    /**
     * 反注册邀请结果监听器
     */
    fun unregisterInviteResultListener(
        inviteResultListener: OnInviteResultListener
    )
}
