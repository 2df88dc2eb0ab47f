package com.didichuxing.ui.core.action

import org.json.JSONObject

/**
 * @description: 底部栏动作，负责更新底部栏组件。
 */
class BottomBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON) {
}
