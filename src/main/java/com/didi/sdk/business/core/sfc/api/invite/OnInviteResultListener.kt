/*
 * Callbacks for invite outcomes. Both are no-ops by default, so implementers override only what
 * they need.
 */
package com.didi.sdk.business.core.sfc.api.invite

interface OnInviteResultListener {
    /**
     * 邀请失败
     */
    fun onInviteError() {}

    /**
     * 邀请完成
     */
    fun onInviteFinish() {}
}
