/*
 * Holds one room's bookable time segments for a single day as a single object. It is Serializable,
 * so it can be put whole into an object stream or an Intent extra, and its fields are set and read
 * only through plain accessors.
 */
package com.iflytek.xmmusic.ktv;

import java.io.Serializable;
import java.util.ArrayList;

import com.iflytek.req.factory.bean.RoomOrderSegmentList;
import com.iflytek.utils.json.Jsonable;

/**
 * 某个包厢某一天的可预订时间段，作为参数传给时间段列表页
 */
public class RoomDaySegInfo implements Jsonable, Serializable {
    /**
     * Fixed at 1, so serialized copies stay readable only while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String ktvCode;
    private String roomCode;
    private String roomNo;
    /**
     * The day is kept as text in whatever format the caller gives it; nothing here parses it.
     */
    private String day;
    /**
     * The field is typed as ArrayList rather than List, so its type is serializable. Each
     * RoomOrderSegmentList item must also be Serializable, or writing the object throws.
     */
    private ArrayList<RoomOrderSegmentList> segmentLists;

    public String getKtvCode() {
        return ktvCode;
    }

    public void setKtvCode(String ktvCode) {
        this.ktvCode = ktvCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public ArrayList<RoomOrderSegmentList> getSegmentLists() {
        return segmentLists;
    }

    public void setSegmentLists(ArrayList<RoomOrderSegmentList> segmentLists) {
        this.segmentLists = segmentLists;
    }
}
