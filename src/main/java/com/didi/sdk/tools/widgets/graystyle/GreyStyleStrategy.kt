/*
 * Contract for a grey style strategy that is applied to the whole Application.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * 灰度策略
 */
abstract interface GreyStyleStrategy {
    fun apply(app: Application)
}
