/*
 * Holds a nullable JSON object and hands it, with the caller's callback, to the component's
 * update.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject

/**
 * @description: 组件动作，用 JSON 更新组件。
 */
open class ComponentAction(private val mJSON: JSONObject?) : UIAction {
    override fun execute(component: UIComponent?, callback: UIComponent.UIClickCallback?) {
        // A null component skips the update entirely.
        component?.update(mJSON, callback)
    }
}
