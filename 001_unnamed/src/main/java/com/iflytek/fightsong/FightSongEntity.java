/*
 * Plain Jsonable holder for one fight-song state: the pk and arena identifiers and title, win,
 * loss and full-win counters, an arena list, remaining chips, start and end times, a list version
 * and a string array. It has only getters and setters. Each field keeps whatever was last set.
 * Lists and arrays are stored and returned as the same references, and the counters stay 0 until
 * set.
 */
package com.iflytek.fightsong;

import com.iflytek.utils.json.Jsonable;

import java.util.List;

@SuppressWarnings("unused")
public class FightSongEntity implements Jsonable {
    private String pkNo;
    private String pkTitle;
    private String arenaNo;
    private int lostCount;
    private int winCount;
    /**
     * Stored by reference and null until setArenaList runs, so callers must handle null as well as
     * an empty list.
     */
    private List<ArenaList> arenaList;
    private List<Chips> restOfChip;
    //顺胜
    private int fullWinCount;
    /**
     * Start and end are kept as raw long values, with no conversion and no check that one comes
     * before the other.
     */
    private long startAt;
    private long endAt;

    /**
     * Kept as an opaque string; nothing here compares or parses it.
     */
    private String listVersion;

    public List<Chips> getRestOfChip() {
        return restOfChip;
    }

    public void setRestOfChip(List<Chips> restOfChip) {
        this.restOfChip = restOfChip;
    }

    public List<ArenaList> getArenaList() {
        return arenaList;
    }

    public void setArenaList(List<ArenaList> arenaList) {
        this.arenaList = arenaList;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public String getPkNo() {
        return pkNo;
    }

    public void setPkNo(String pkNo) {
        this.pkNo = pkNo;
    }

    public String getArenaNo() {
        return arenaNo;
    }

    public void setArenaNo(String arenaNo) {
        this.arenaNo = arenaNo;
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

    public String getPkTitle() {
        return pkTitle;
    }

    public void setPkTitle(String pkTitle) {
        this.pkTitle = pkTitle;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public String getListVersion() {
        return listVersion;
    }

    public void setListVersion(String listVersion) {
        this.listVersion = listVersion;
    }

    /**
     * The setter keeps the caller's array, so later changes to that array show through getList.
     */
    private String[] list;

    public String[] getList() {
        return list;
    }

    public void setList(String[] list) {
        this.list = list;
    }
}
