/*
 * Passes a navigation info object from the navigation service to its receiver.
 */
package com.didi.common.navigation.listener.event;

import com.didi.common.navigation.data.NavInfo;

/**
 * 导航服务的回调.
 */
public interface NavInfoCallback {

    void onInfo(NavInfo navInfo);
}
