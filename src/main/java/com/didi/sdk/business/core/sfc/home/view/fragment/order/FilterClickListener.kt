package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import org.greenrobot.eventbus.EventBus

class FilterClickListener : SFCFilterLayout.OnItemClickListener {

    override fun onReceiveClick() {
        // Each click posts a new GoTopEvent on the default EventBus for subscribers to
        // handle.
        EventBus.getDefault().post(GoTopEvent())
    }
}
