package com.iflytek.custommv.entity;

/**
 * A push about an MV: its kind (e.g. "MvStateMessage") and the MV's state.
 */
public class MvStatusMessage {

    private String type;
    private MvKtvStatusMsg extra;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MvKtvStatusMsg getExtra() {
        return extra;
    }

    public void setExtra(MvKtvStatusMsg extra) {
        this.extra = extra;
    }
}
