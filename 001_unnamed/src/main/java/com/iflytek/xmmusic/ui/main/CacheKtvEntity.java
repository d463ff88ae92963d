package com.iflytek.xmmusic.ui.main;

import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable cache of nearby KTV entries; the list may be null, and readers check for that.
 */
public class CacheKtvEntity implements Serializable {

    private List<NearbyKtvInfo> nearbyKtvInfo;

    public List<NearbyKtvInfo> getNearbyKtvInfo() {
        return nearbyKtvInfo;
    }

    public void setNearbyKtvInfo(List<NearbyKtvInfo> nearbyKtvInfo) {
        this.nearbyKtvInfo = nearbyKtvInfo;
    }
}
