/*
 * Supplies navigation data on demand through one getter that returns a data source.
 */
package com.didi.common.navigation.listener.event;

import com.didi.common.navigation.data.NavDataSource;

/**
 * 导航数据获取接口.
 */
public interface NavDataProvider {

    NavDataSource getNavData();
}
