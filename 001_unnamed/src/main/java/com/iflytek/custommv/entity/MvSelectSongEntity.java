/*
 * Describes one song offered for an MV, with its id, name and singer, plus a selected flag for the
 * picking list. It is Serializable so it can travel inside MvTemplateEntity's song list.
 */
package com.iflytek.custommv.entity;

import java.io.Serializable;

/**
 * A song that can be picked for an MV.
 */
public class MvSelectSongEntity implements Serializable {

    private int bsid;
    private String name;
    private String singer;
    /**
     * selected is picker state, not song data, and starts false.
     */
    private boolean selected;

    public int getBsid() {
        return bsid;
    }

    public void setBsid(int bsid) {
        this.bsid = bsid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
