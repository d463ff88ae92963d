package com.iflytek.custommv.entity;

/**
 * Result of asking for an MV to be made again.
 */
public class ReMakeMvResEntity {

    private int mvid;
    private int stateCode;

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
}
