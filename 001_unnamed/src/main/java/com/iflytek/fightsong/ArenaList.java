/*
 * Describes one song-fight arena: its number, the song, whether a fight is on, and the users on
 * stage as Users entries.
 */
package com.iflytek.fightsong;

import java.util.List;

import com.iflytek.utils.json.Jsonable;

/**
 * 一个斗歌擂台：擂台号、歌曲和台上的用户
 */
public class ArenaList implements Jsonable {
    private String arenaNo;
    private String songName;
    /**
     * pking defaults to false until it is set.
     */
    private boolean pking;
    /**
     * Each Users entry carries its room and its win and loss counts; the list stays null until
     * set.
     */
    private List<Users> users;

    public String getArenaNo() {
        return arenaNo;
    }

    public void setArenaNo(String arenaNo) {
        this.arenaNo = arenaNo;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public boolean isPking() {
        return pking;
    }

    public void setPking(boolean pking) {
        this.pking = pking;
    }

    public List<Users> getUsers() {
        return users;
    }

    public void setUsers(List<Users> users) {
        this.users = users;
    }
}
