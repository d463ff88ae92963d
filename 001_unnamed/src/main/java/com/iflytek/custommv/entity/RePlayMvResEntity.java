package com.iflytek.custommv.entity;

/**
 * Result of asking for an MV to be played again.
 */
public class RePlayMvResEntity {

    private int mvid;

    public int getMvid() {
        return mvid;
    }

    public void setMvid(int mvid) {
        this.mvid = mvid;
    }
}
