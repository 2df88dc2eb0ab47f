/*
 * Declares a setter and getter pair for holding one list of share entries.
 */
package com.didi.onekeyshare.shareinfo;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

public interface OneKeyShareInfoHolder extends OneKeyShareBase{
    void setShareInfos(List<OneKeyShareInfo> shareInfos);

    List<OneKeyShareInfo> getShareInfos();
}
