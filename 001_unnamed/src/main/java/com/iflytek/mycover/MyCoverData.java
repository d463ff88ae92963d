/*
 * Holds one cover work's song, singer, KTV name, creation time and work id. It has a no-argument
 * constructor and one that sets all five values, plus a formatted view of the creation time.
 */
package com.iflytek.mycover;

import com.iflytek.utils.json.Jsonable;

import unnamed.FaceUtils;

/**
 * 我的翻唱作品：歌曲、歌手、录制的 KTV、创建时间和作品编号
 */
public class MyCoverData implements Jsonable {
    private String songName;
    private String singerName;
    private String ktvName;
    /** 创建时间，毫秒 */
    private long createAt;
    /**
     * The id CoverListActivity passes to the playback pages to choose the work.
     */
    private int workid;

    public MyCoverData() {
    }

    public MyCoverData(String songName, String singerName, String ktvName, long createAt, int workid) {
        this.songName = songName;
        this.singerName = singerName;
        this.ktvName = ktvName;
        this.createAt = createAt;
        this.workid = workid;
    }

    /**
     * Formats createAt with the yyyy-MM-dd HH:mm pattern through FaceUtils.formatMillis, so
     * seconds are dropped: a time at 14:05:59 shows as 14:05.
     */
    public String getCreateTimeforString() {
        return FaceUtils.formatMillis(createAt, "yyyy-MM-dd HH:mm");
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getKtvName() {
        return ktvName;
    }

    public void setKtvName(String ktvName) {
        this.ktvName = ktvName;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getWorkid() {
        return workid;
    }

    public void setWorkid(int workid) {
        this.workid = workid;
    }
}
