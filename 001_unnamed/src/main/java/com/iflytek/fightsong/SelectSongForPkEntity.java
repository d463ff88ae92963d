/*
 * Jsonable pair of an arena number and a pk number, with plain accessors and no validation.
 */
package com.iflytek.fightsong;

import com.iflytek.utils.json.Jsonable;

public class SelectSongForPkEntity implements Jsonable {
    private String arenaNo;
    private String pkNo;

    public String getArenaNo() {
        return arenaNo;
    }

    public void setArenaNo(String arenaNo) {
        this.arenaNo = arenaNo;
    }

    public String getPkNo() {
        return pkNo;
    }

    public void setPkNo(String pkNo) {
        this.pkNo = pkNo;
    }
}
