/*
 * Carries a change in a song fight's state as pushed over instant messaging. It holds a status
 * string, the arena number, a message text, and the ids of the user who set up the fight and of
 * the challenger.
 */
package com.iflytek.fightsong.msg;

import com.iflytek.utils.json.Jsonable;

/**
 * IM 推送的斗歌状态变化
 */
public class PkStatusChangeMsg implements Jsonable {
    /**
     * status is free text here; this class does not limit it to known values.
     */
    private String status;
    /**
     * arenaNo has the same string form as ArenaList.arenaNo, so a pushed change can be matched to
     * a listed arena.
     */
    private String arenaNo;
    private String message;
    /**
     * Both user ids are ints and stay 0 unless they are set.
     */
    private int createUserId;
    private int challengeUserId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArenaNo() {
        return arenaNo;
    }

    public void setArenaNo(String arenaNo) {
        this.arenaNo = arenaNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getChallengeUserId() {
        return challengeUserId;
    }

    public void setChallengeUserId(int challengeUserId) {
        this.challengeUserId = challengeUserId;
    }
}
