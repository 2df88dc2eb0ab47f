package com.didi.sdk.business.core.msg.api.model

/** One page of the message center's messages. */
class PagerInfo
