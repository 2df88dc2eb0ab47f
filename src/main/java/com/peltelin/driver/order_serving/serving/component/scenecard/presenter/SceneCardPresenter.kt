/*
 * Fetches a scene card for an order and shows or hides a view to match. setView attaches the view,
 * and onCreatePage then hands this presenter back to it. getSceneCardInfo sends the request; its
 * callbacks hide the view on a transport error or a failed response and otherwise show it with the
 * data.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import android.view.View

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

class SceneCardPresenter(context: Context) {
    /**
     * Nullable, so before setView every update is silently skipped.
     */
    private var view: ISceneCardView? = null

    fun setView(view: ISceneCardView) {
        this.view = view
    }

    fun onCreatePage() {
        view?.setPresenter(this)
    }

    fun onDestroyPage() {}

    fun getSceneCardInfo(oid: String) {
        val request = SceneCardRequest()
        request.getSceneCard(oid, object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(requestId: String?, response: SceneCardResponse?) {
                handleResponse(requestId, response)
            }

            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                view?.setViewVisible(View.GONE)
            }

            // Hides the card unless the response succeeded, otherwise shows it with the returned data.
            private fun handleResponse(requestId: String?, response: SceneCardResponse?) {
                // Success means errno 0; errno 1 or a null body both hide the card.
                if (response == null || response.errno != 0) {
                    view?.setViewVisible(View.GONE)
                    return
                }
                view?.setViewVisible(View.VISIBLE)
                // data can still be null with errno 0, and the view receives it as is.
                view?.setSceneCardInfo(response.data)
            }
        })
    }
}
