/*
 * Sets a navigation mode code from the constants below, either alone, with a flag, or for a given
 * id.
 */
package com.didi.common.navigation.listener.event;

/**
 * 导航模式设置接口.
 */
public interface NavModeController {

    /**
     * MODE_DISABLED and MODE_OFF share 0, and MODE_NORMAL and MODE_PLAIN share 1, so these pairs
     * can't be told apart by value.
     */
    int MODE_DISABLED = 0;
    int MODE_NORMAL = 1;
    int MODE_OFF = 0;
    int MODE_PLAIN = 1;
    int MODE_AUTO = 2;
    int MODE_SPLIT = 3;
    int MODE_OVERVIEW = 4;
    int MODE_CUSTOM = 5;

    void setModeWithFlag(int mode, int iFlag);
    void setMode(int mode);
    void setModeAt(long id, int mode, int flag);
}
