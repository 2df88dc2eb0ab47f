/*
 * View contract with one callback that hands the fragment a fetched GetVerifyTypesResponse so it
 * can refresh.
 */
package com.didi.unifylogin.view.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

interface ISelectVerifyTypeView : ILoginBaseFragment {

    fun refreshResponse(verifyTypesResponse : GetVerifyTypesResponse)
}
