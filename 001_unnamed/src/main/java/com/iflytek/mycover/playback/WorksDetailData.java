/*
 * Holds a work's details: the playback url, the KTV name and a list of visitors. Each visitor is a
 * uid with an avatar. Visitor is a static nested class, so it can be created without a
 * WorksDetailData instance.
 */
package com.iflytek.mycover.playback;

import java.util.List;

import com.iflytek.utils.json.Jsonable;

/**
 * 作品详情：播放地址、录制的 KTV 和来访的用户
 */
public class WorksDetailData implements Jsonable {

    /**
     * 来访的用户
     */
    public static class Visitor implements Jsonable {
        private int uid;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    private String url;
    private String ktvName;
    /**
     * The field defaults to null, so a detail whose list was never set returns null from getVisit,
     * not an empty list.
     */
    private List<Visitor> visit;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKtvName() {
        return ktvName;
    }

    public void setKtvName(String ktvName) {
        this.ktvName = ktvName;
    }

    public List<Visitor> getVisit() {
        return visit;
    }

    public void setVisit(List<Visitor> visit) {
        this.visit = visit;
    }
}
