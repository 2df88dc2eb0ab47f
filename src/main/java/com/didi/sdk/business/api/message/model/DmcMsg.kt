package com.didi.sdk.business.api.message.model

/** A business push: its type and its body. */
class DmcMsg<T>(val msgType: Int, val data: T)
