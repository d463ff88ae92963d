/*
 * Describes an MV template as a plain bean: id, name, cover, preview, price in K coins, the photo
 * count range, whether the user may use it, and suggested songs. It is Serializable, so it can be
 * put in an Intent together with its song list, whose MvSelectSongEntity elements are Serializable
 * too.
 */
package com.iflytek.custommv.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A template for making an MV: how many photos it takes, its price and its suggested songs.
 */
public class MvTemplateEntity implements Serializable {

    private int tid;
    private String name;
    private String cover;
    private String previewUrl;
    /**
     * Price in K coins. Its getter and setter are spelled getkCoin and setkCoin, so any code found
     * by accessor name must use that spelling.
     */
    private int kCoin;
    /**
     * minImageCount and maxImageCount bound how many photos the template takes; nothing in this
     * class checks that min does not exceed max.
     */
    private int minImageCount;
    private int maxImageCount;
    /**
     * canUse is a plain stored flag; this class does not compare kCoin with any balance.
     */
    private boolean canUse;
    /**
     * song stays null until it is set.
     */
    private List<MvSelectSongEntity> song;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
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

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public int getkCoin() {
        return kCoin;
    }

    public void setkCoin(int kCoin) {
        this.kCoin = kCoin;
    }

    public int getMinImageCount() {
        return minImageCount;
    }

    public void setMinImageCount(int minImageCount) {
        this.minImageCount = minImageCount;
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public List<MvSelectSongEntity> getSong() {
        return song;
    }

    public void setSong(List<MvSelectSongEntity> song) {
        this.song = song;
    }
}
