/*
 * Declares a paged message source that returns one page of a tab through the callback, not as a
 * return value.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 消息中心数据提供方，它可以直接提供数据
 */
interface IMsgData {
    fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>)
}
