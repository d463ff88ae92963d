/*
 * Holds one side of a song battle record: the user id, avatar, KTV code, room code and battle
 * score. It is a plain Jsonable bean with a getter and setter per field and no logic of its own.
 */
package com.iflytek.fightsong.record;

import com.iflytek.utils.json.Jsonable;

/**
 * 斗歌记录中一方的用户信息
 */
public class PKUserInfo implements Jsonable {
    private int userId;
    private String avatar;
    private String ktvCode;
    private String roomCode;
    /**
     * Stored as a float, so fractional scores keep their decimals, within float precision.
     */
    private float pkScore;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    public float getPkScore() {
        return pkScore;
    }

    public void setPkScore(float pkScore) {
        this.pkScore = pkScore;
    }
}
