/*
 * Describes one user on a song-fight stage: id, name, avatar, the room code they sing from, and
 * their win, loss and full-win counts. ArenaList and PkRecordListEntity both use it, for the users
 * in an arena and in a fight record.
 */
package com.iflytek.fightsong;

import com.iflytek.utils.json.Jsonable;

/**
 * 擂台上的一个用户：所在包厢、胜负场数
 */
public class Users implements Jsonable {
    private int userId;
    private String username;
    private String avatar;
    /**
     * roomCode is a string code, unlike the int userId.
     */
    private String roomCode;
    private int winCount;
    private int lostCount;
    /**
     * fullWinCount is stored beside winCount; this class does not tie the two together or derive
     * one from the other.
     */
    private int fullWinCount;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getLostCount() {
        return lostCount;
    }

    public void setLostCount(int lostCount) {
        this.lostCount = lostCount;
    }

    public int getFullWinCount() {
        return fullWinCount;
    }

    public void setFullWinCount(int fullWinCount) {
        this.fullWinCount = fullWinCount;
    }
}
