/*
 * Describes one past song fight: the song, when it happened, the participants as Users entries,
 * the winner's id, and the chips won as Chips entries.
 */
package com.iflytek.fightsong.pkreocrd;

import java.util.List;

import com.iflytek.fightsong.Chips;
import com.iflytek.fightsong.Users;
import com.iflytek.utils.json.Jsonable;

/**
 * 一条斗歌记录：歌曲、时间、双方用户、胜者和赢得的筹码
 */
public class PkRecordListEntity implements Jsonable {
    private String songName;
    /**
     * createAt is kept as a string and is not parsed into a time here, unlike the millisecond long
     * in MyMvListInnerEntity.
     */
    private String createAt;
    /**
     * winner is an int, the same type as Users.userId.
     */
    private int winner;
    private List<Users> users;
    /**
     * chips stays null until it is set, like users.
     */
    private List<Chips> chips;

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getWinner() {
        return winner;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public List<Users> getUsers() {
        return users;
    }

    public void setUsers(List<Users> users) {
        this.users = users;
    }

    public List<Chips> getChips() {
        return chips;
    }

    public void setChips(List<Chips> chips) {
        this.chips = chips;
    }
}
