package com.didi.sdk.business.core.sfc.home.model.events

/** EventBus event: scroll the SFC list back to its top. */
class GoTopEventHolder
