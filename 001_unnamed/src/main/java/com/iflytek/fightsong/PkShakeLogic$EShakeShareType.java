package com.iflytek.fightsong;

/**
 * Share target. PkShakeLogic.share maps WX to "weixin" and anything else to "weixinfriend".
 */
public enum PkShakeLogic$EShakeShareType {
    WX, FCircle
}
