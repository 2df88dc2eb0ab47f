/*
 * Reports item interaction, either as a plain click or as a selection that carries the chosen
 * event info.
 */
package com.didi.common.navigation.listener.event;

import com.didi.common.navigation.data.NavEventInfo;

public interface NavItemCallback {

    void onItemClick();

    void onItemSelected(NavEventInfo navEventInfo);
}
