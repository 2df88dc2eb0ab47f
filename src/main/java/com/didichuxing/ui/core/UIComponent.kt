/*
 * Components render from nullable JSON and report clicks through a nullable click callback.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

/**
 * @description: 组件接口，通过 update 渲染。
 */
interface UIComponent {

    fun update(json: JSONObject?, callback: UIClickCallback?)

    interface UIClickCallback {
        fun onClick(clickId: String?)
    }
}
