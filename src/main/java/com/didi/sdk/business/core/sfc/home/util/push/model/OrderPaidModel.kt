package com.didi.sdk.business.core.sfc.home.util.push.model

/** Order [oid] has been paid. */
data class OrderPaidModel(val oid: String)
