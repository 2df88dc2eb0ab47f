/*
 * Holds four optional message center parts as read-only properties. They come from the constructor
 * or from Builder, whose setters store each argument and return the builder for chaining. build()
 * copies whatever was set, and anything not set stays null.
 */
package com.didi.sdk.business.core.msg.api.config

/**
 * MsgCenter配置信息
 *
 * @param businessFunction 提供业务方需要的一些功能，可以是空实现，它将允许消息中心为其提供额外的支持，例如吊起WebView
 * @param msgData 消息中心数据提供方，它可以直接提供数据
 * @param cardFactory 卡片工厂，实现HOLDER_TYPE_PIC与HOLDER_TYPE_SERVICE_NOTICE返回即可
 * @param tracker 追踪器，是消息中心的Tracker的委托
 *
 */
class MsgCenterConfig(
  val businessFunction: IBusinessFunction?,
  val msgData: IMsgData?,
  val cardFactory: ICardFactory?,
  val tracker: MsgTracker.ITrackerDelegate?
) {

  class Builder {

    /**
     * Every field starts as null. Calling a setter twice for the same field keeps only the last
     * value.
     */
    private var mBusinessFunction: IBusinessFunction? = null
    private var mMsgData: IMsgData? = null
    private var mCardFactory: ICardFactory? = null
    private var mTracker: MsgTracker.ITrackerDelegate? = null

    fun businessFunction(businessFunction: IBusinessFunction) = apply {
      mBusinessFunction = businessFunction
    }

    fun msgData(msgData: IMsgData) = apply {
      mMsgData = msgData
    }

    fun cardFactory(cardFactory: ICardFactory) = apply {
      mCardFactory = cardFactory
    }

    fun tracker(tracker: MsgTracker.ITrackerDelegate) = apply {
      mTracker = tracker
    }

    fun build() = MsgCenterConfig(
      mBusinessFunction,
      mMsgData,
      mCardFactory,
      mTracker
    )

  }

  companion object {
    /**
     * Runs the block on a new Builder and then builds. For example, build { msgData(d) } gives a
     * config where only msgData is non-null.
     */
    inline fun build(block: Builder.() -> Unit): MsgCenterConfig = Builder().apply(block).build()
  }

}
