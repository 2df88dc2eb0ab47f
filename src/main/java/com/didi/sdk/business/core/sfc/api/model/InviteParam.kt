package com.didi.sdk.business.core.sfc.api.model

import android.content.Intent

/** Which order to invite, and what to add to the travel-detail intent that follows. */
class InviteParam(val oid: String?, val intentApplier: ((Intent) -> Intent)? = null)
