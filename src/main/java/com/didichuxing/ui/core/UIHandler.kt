/*
 * Handlers update the UI from a UIAction plus untyped vararg arguments, and report clicks through
 * a nullable listener.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

/**
 * @description: UI 控制接口，依据 UIAction 更新界面，并设置点击回调。
 */
interface UIHandler {
    fun updateUI(action: UIAction, vararg args: Any?)

    fun setUIClickListener(listener: UIClickListener?)

    interface UIClickListener {
        fun onClick(clickId: String?)
    }
}
