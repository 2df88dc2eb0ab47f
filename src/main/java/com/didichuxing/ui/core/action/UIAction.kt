package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent

/**
 * @description: 动作接口，负责定义更新动作的执行方法。
 * tip:
 *   1. 执行能力依托 UIComponent（UI 组件）
 */
interface UIAction {
    /**
     * Both parameters default to null, so execute() can be called bare.
     */
    fun execute(component: UIComponent? = null, callback: UIComponent.UIClickCallback? = null)
}
