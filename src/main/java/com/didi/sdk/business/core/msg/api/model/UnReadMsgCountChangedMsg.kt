package com.didi.sdk.business.core.msg.api.model

/** The unread message count changed. */
class UnReadMsgCountChangedMsg
