/*
 * Describes one kind of chip staked in a song fight: its name, the unit word for display, the
 * total count, and how many are used.
 */
package com.iflytek.fightsong;

import com.iflytek.utils.json.Jsonable;

/**
 * 斗歌筹码：名称、单位、数量和已用数量
 */
public class Chips implements Jsonable {
    private String name;
    private String units;
    private int chipNum;
    /**
     * Kept apart from chipNum; what is left is chipNum minus chipNumUsed, so 10 and 3 leave 7.
     */
    private int chipNumUsed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public int getChipNum() {
        return chipNum;
    }

    public void setChipNum(int chipNum) {
        this.chipNum = chipNum;
    }

    public int getChipNumUsed() {
        return chipNumUsed;
    }

    public void setChipNumUsed(int chipNumUsed) {
        this.chipNumUsed = chipNumUsed;
    }
}
