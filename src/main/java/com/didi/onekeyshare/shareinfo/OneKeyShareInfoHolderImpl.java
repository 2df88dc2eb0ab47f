/*
 * Keeps the share list in one field; the getter returns the exact reference last passed to the
 * setter, or null before any call.
 */
package com.didi.onekeyshare.shareinfo;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

public class OneKeyShareInfoHolderImpl implements OneKeyShareInfoHolder{
    private List<OneKeyShareInfo> shareInfos;

    @Override
    public void setShareInfos(List<OneKeyShareInfo> shareInfos) {
        this.shareInfos = shareInfos;
    }

    @Override
    public List<OneKeyShareInfo> getShareInfos() {
        return shareInfos;
    }
}
