/*
 * Presenter contract for choosing a verification method: fetch common verify types, start common
 * verification, or verify with a selected GetVerifyTypesResponse.Data.
 */
package com.didi.unifylogin.presenter.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.presenter.ILoginBasePresenter

interface ISelectVerifyTypePresenter : ILoginBasePresenter {

    fun getCommonVerifyTypes()

    fun toCommonVerify()

    fun toVerify(data : GetVerifyTypesResponse.Data)
}
