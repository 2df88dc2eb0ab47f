/*
 * Defines integer codes for home list item views, nested in a runtime annotation used to mark
 * properties, and an ItemData interface pairing one code with an untyped payload.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        /**
         * Codes are neither contiguous nor in numeric order; all thirteen are distinct, so a new
         * type needs an unused number.
         */
        companion object {
            const val TYPE_HOME_CARD = 0                //首页卡片
            const val TYPE_LOC = 3                //地点列表
            const val TYPE_PLATFORM_RULES = 5           //平台规则卡片(置信卡片)
            const val TYPE_REWARD_BANNER_CARD = 6           //banner
            const val TYPE_MSG_CARD_WITH_PICTURE = 7           //带图片的消息卡片
            const val TYPE_REWARD_LIST_HEADER = 14           //激励样式的列表头
            const val TYPE_HOME_GROWTH_SYSTEM = 10           //成长体系
            const val JIN_GANG_WEI = 12           //金刚位
            const val TYPE_MSG_CARD_NORMAL = 11         //普通卡片消息
            const val TYPE_HEADER = 20               //首页顶部消息
            const val TYPE_MESSAGE_CARD_WEAK = 22               //首页闪动类型的消息卡片
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21               //激励h5容器
            const val TYPE_MSG_CARD_SERVE_NOTICE = 16// 服务通知
        }
    }


    interface ItemData {
        /**
         * Applied to the getter, so reflection can read it; it does not limit returned values.
         */
        @get:ItemViewType
        val type: Int
        val data: Any?
    }
}
