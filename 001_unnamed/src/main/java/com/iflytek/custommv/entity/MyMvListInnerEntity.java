/*
 * Describes one MV in the user's list: id, name, cover, play url and creation time. It tracks two
 * progress stages apart, making with stateCode and overTime, and cloud with cloudStateCode and
 * cloudOverTime. It is Serializable so a list item can be handed to another screen.
 */
package com.iflytek.custommv.entity;

import java.io.Serializable;

/**
 * One of the user's MVs, with its making (state) and cloud states.
 */
public class MyMvListInnerEntity implements Serializable {

    /**
     * The same int mvid field appears in MvCloudStatusMsg, MvKtvStatusMsg and the remake and
     * replay results, so an entry here shares its key with those updates.
     */
    private int mvid;
    private String name;
    private String cover;
    private String url;
    /** Milliseconds since 1970. */
    private long createAt;
    /**
     * stateCode is the making state, and overTime flags a timeout of that same stage, so the two
     * are read together.
     */
    private int stateCode;
    /** 1 when making the MV timed out. */
    private int overTime;
    /**
     * The cloud stage is kept apart from stateCode and has its own timeout flag in cloudOverTime.
     */
    private int cloudStateCode;
    /** 1 when the cloud work on the MV timed out. */
    private int cloudOverTime;

    public int getMvid() {
        return mvid;
    }

    public void setMvid(int mvid) {
        this.mvid = mvid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * createAt is in milliseconds, so it can go straight into java.util.Date; for example, 1000 is
     * one second after 1970 began.
     */
    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public int getCloudStateCode() {
        return cloudStateCode;
    }

    public void setCloudStateCode(int cloudStateCode) {
        this.cloudStateCode = cloudStateCode;
    }

    public int getCloudOverTime() {
        return cloudOverTime;
    }

    public void setCloudOverTime(int cloudOverTime) {
        this.cloudOverTime = cloudOverTime;
    }
}
