package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

/**
 * 推荐乘客 view 接口
 */
interface IRecommendPsgView : IView {

    /**
     * 设置view显隐
     */
    fun setViewVisible(visibleValue: Int)

    /**
     * 设置Presenter
     */
    fun setPresenter(presenter: RecommendPsgPresenter?)
    
    /**
     * 设置推荐乘客信息
     */
    fun setRecommendInfo(info: RecommendPsgResponse.Data)
}
