/*
 * Switches the app to a grey style based on a stored flag. init records the storage, applies the
 * strategy at once if the stored flag is already true, then requests a new flag. That answer is
 * only saved, so it counts from a later read. hookActivity reads the same storage.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.flag.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {

    private var bizStorage: GreyStyleFlagStorage? = null

    /**
     * Created on first use, which is init's setWhitePage call.
     */
    private val styleStrategy: GreyStyleStrategy by lazy { getGreyStyleStrategy() }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        if (bizStorage?.getGreyFlag() == true) {
            styleStrategy.hookActivity(activity = activity)
        }
    }

    @JvmStatic
    fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // An empty list returns before storage is set, so hookActivity never applies the style.
        if (whitePage.isEmpty()) return
        this.styleStrategy.setWhitePage(pages = whitePage)
        this.bizStorage = bizStorage
        if (bizStorage.getGreyFlag()) {
            this.styleStrategy.apply(app = app)
        }
        bizRequest.request(callback = object : GreyStyleFlagRequest.Callback {

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(false)
            }

            override fun onNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(true)
            }

        })
    }

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }
}
