/*
 * Actions offered by song-list menus; the constants carry no data, so callers tell them apart only
 * by identity.
 */
package com.iflytek.picksong.menu;

public enum EPsMenuType {
    /**
     * 点歌
     */
    PICK_SONG,
    /**
     * 删除
     */
    DEL_HIST_SONG,
    /**
     * 置顶
     */
    PEAK_SONG,
    /**
     * 清空历史点歌列表
     */
    SING_HISTORY,
    DEL_SEL_SONG,

    CONTEST_PICK_SONG,
    SEL_PEAK_SONG,

    PRE_SET_SONG_ADD, PRE_SET_SONG_PEAK, PRE_SET_SONG_DEL
}
