package com.didichuxing.ui.core.action

import org.json.JSONObject

/**
 * @description: 导航栏动作，负责更新导航栏组件。
 */
class NavigationBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON) {
}
