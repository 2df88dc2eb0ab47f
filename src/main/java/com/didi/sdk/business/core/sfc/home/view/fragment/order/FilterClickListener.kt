package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.events.GoTopEventHolder
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import org.greenrobot.eventbus.EventBus

class FilterClickListener : SFCFilterLayout.OnItemClickListener {

    override fun onReceiveClick() {
        // Each click posts a new GoTopEventHolder on the default EventBus for subscribers to
        // handle.
        EventBus.getDefault().post(GoTopEventHolder())
    }
}
