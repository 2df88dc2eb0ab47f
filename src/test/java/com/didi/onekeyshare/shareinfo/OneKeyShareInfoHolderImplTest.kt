/*
 * Checks that OneKeyShareInfoHolderImpl starts with no share list and then returns the very list
 * instance it was given.
 */
package com.didi.onekeyshare.shareinfo

import com.didi.onekeyshare.entity.OneKeyShareInfo
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class OneKeyShareInfoHolderImplTest {

    @Test
    fun holdsTheGivenShareList() {
        val holder: OneKeyShareInfoHolder = OneKeyShareInfoHolderImpl()
        assertNull(holder.shareInfos)
        val infos = listOf(OneKeyShareInfo(), OneKeyShareInfo())
        holder.shareInfos = infos
        assertSame(infos, holder.shareInfos)
    }
}
