package com.iflytek.xmmusic.ktv;

/**
 * FIRST selects the single-icon layout in KtvEventItem; UN_FIRST selects the icon row.
 */
public enum KtvEventItem$EKtvEventItemType {
    FIRST, UN_FIRST
}
