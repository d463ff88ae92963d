/*
 * Holds the user's song-fight history: a list of FightSongReocrdStructure records together with
 * win, loss and full-win totals.
 */
package com.iflytek.fightsong.record;

import java.util.List;

import com.iflytek.utils.json.Jsonable;

/**
 * 我的斗歌记录：记录列表和胜负统计
 */
public class FightSongReocrdBean implements Jsonable {
    private List<FightSongReocrdStructure> records;
    /**
     * The totals are separate fields and are not counted from records, so they can cover more than
     * the records in this list, such as when the list holds only one page.
     */
    private int winCount;
    private int lostCount;
    private int fullWinCount;

    public List<FightSongReocrdStructure> getRecords() {
        return records;
    }

    public void setRecords(List<FightSongReocrdStructure> records) {
        this.records = records;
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
