package com.didi.sdk.business.core.sfc.home.util.push.model

/** A passenger cancelled order [oid]: the text to show and to speak. */
data class OrderCancelModel(val oid: String, val text: String, val tts: String)
