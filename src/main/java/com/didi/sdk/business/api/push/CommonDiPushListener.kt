package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.message.CommonPushListener

/** A listener of the business push of one type, as [com.didi.sdk.business.api.message.BusinessApi] registers it. */
interface CommonDiPushListener : CommonPushListener
