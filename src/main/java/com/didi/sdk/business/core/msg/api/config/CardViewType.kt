/*
 * Declares the message card type codes 0 to 3 and an IntDef annotation that limits annotated Int
 * values to those four codes; the annotation is kept at runtime.
 */
package com.didi.sdk.business.core.msg.api.config

import androidx.annotation.IntDef

/**
 * 消息中卡片类型
 *
 * 1. 文本卡片;
 * 2. 图片卡片;
 * 3. 广播卡片;
 * 4. 消息中心通知卡片
 */

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
        CardViewType.HOLDER_TYPE_TEXT,
        CardViewType.HOLDER_TYPE_PIC,
        CardViewType.HOLDER_TYPE_BROADCAST,
        CardViewType.HOLDER_TYPE_SERVICE_NOTICE)
annotation class CardViewType {

    /**
     * The codes are distinct, but their order differs from the numbered list in the doc comment
     * above, so match codes by constant name.
     */
    companion object {
        /**
         * 广播卡片
         */
        const val HOLDER_TYPE_BROADCAST = 0

        /**
         * 图片卡片
         */
        const val HOLDER_TYPE_PIC = 1

        /**
         * 消息中心通知卡片
         */
        const val HOLDER_TYPE_SERVICE_NOTICE = 2

        /**
         * 文本卡片
         */
        const val HOLDER_TYPE_TEXT = 3
    }

}
