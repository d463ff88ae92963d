package com.iflytek.custommv.entity;

/**
 * Cloud state of an MV, pushed by the server.
 */
public class MvCloudStatusMsg {

    private int mvid;
    private int status;

    public int getMvid() {
        return mvid;
    }

    public void setMvid(int mvid) {
        this.mvid = mvid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
