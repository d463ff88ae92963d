package com.iflytek.custommv.entity;

/**
 * State of an MV picked for the room, pushed by the room.
 */
public class MvKtvStatusMsg {

    private int mvid;
    private int stateCode;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
