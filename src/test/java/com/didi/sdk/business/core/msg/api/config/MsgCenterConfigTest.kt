/*
 * Checks MsgCenterConfig's builders. msgData, cardFactory and businessFunction are each kept by
 * identity, whatever order they are set in, and anything not given, tracker included, stays null.
 * The three fields hold do-nothing implementations that are only compared by reference.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class MsgCenterConfigTest {
    private val data = object : IMsgData {
        override fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>) {}
    }
    private val cards = object : ICardFactory {
        override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? = null
    }
    private val function = object : IBusinessFunction {}

    @Test
    fun builderKeepsWhatItWasGivenAndLeavesTheRestNull() {
        val some = MsgCenterConfig.build { msgData(data) }
        assertSame(data, some.msgData)
        assertNull(some.cardFactory)
        assertNull(some.businessFunction)

        val all = MsgCenterConfig.Builder().businessFunction(function).msgData(data).cardFactory(cards).build()
        assertSame(function, all.businessFunction)
        assertSame(cards, all.cardFactory)
        assertNull(all.tracker)
    }
}
