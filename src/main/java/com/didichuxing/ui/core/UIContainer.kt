package com.didichuxing.ui.core

/**
 * @description: 页面容器接口，提供 UIHandler。
 */
interface UIContainer {
    /**
     * May return null, so callers must check before dispatching actions.
     */
    fun getUIHandler(): UIHandler?
}
