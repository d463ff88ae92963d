/*
 * JSON-mapped response of the song-pick call for an accompaniment MV: the MV id, a numeric state
 * code with its text, and the matching preset MV id.
 */
package com.iflytek.custommv.entity;

import com.iflytek.utils.json.Jsonable;

/**
 * 伴唱选歌接口返回
 */
public class OfficialMvPickSongResEntity implements Jsonable {

    private int mvid;

    /**
     * Kept as the raw number from the response; nothing here interprets it.
     */
    private int stateCode;

    private String stateDesc;

    // 伴唱对应的自定义预制id
    private int presetMvID;

    public int getMvid() {
        return mvid;
    }

    public void setMvid(int mvid) {
        this.mvid = mvid;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public int getPresetMvID() {
        return presetMvID;
    }

    public void setPresetMvID(int presetMvID) {
        this.presetMvID = presetMvID;
    }
}
