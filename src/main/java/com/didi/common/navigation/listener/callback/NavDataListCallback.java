/*
 * Hands a loaded list of route info objects to its receiver in one call.
 */
package com.didi.common.navigation.listener.callback;

import java.util.List;

import com.didi.common.navigation.data.NavRouteInfo;

public interface NavDataListCallback {

    void onDataLoaded(List<NavRouteInfo> list);
}
