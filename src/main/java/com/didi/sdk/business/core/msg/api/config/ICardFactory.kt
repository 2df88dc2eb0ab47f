/*
 * Lets the message center get card views. createCard builds a Holder for a parent and view type
 * and may return null. Cards report unread count changes back through the callback they are given.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

/**
 * 创建卡片
 */
interface ICardFactory {

  /**
   * Passed into each createCard call so the created card can push new unread message counts back
   * to its creator.
   */
  interface ViewHolderCallBack {

    //更新消息数量
    fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)

  }

  /**
   * 创建卡(图片卡， 消息中心)
   */
  fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?

}
