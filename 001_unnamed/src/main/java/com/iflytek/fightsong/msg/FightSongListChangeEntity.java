/*
 * Holds an arena number and a message string as a Jsonable bean; neither field is checked or given
 * a default.
 */
package com.iflytek.fightsong.msg;

import com.iflytek.utils.json.Jsonable;

public class FightSongListChangeEntity implements Jsonable {
    private String arenaNo;
    private String message;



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
}
