/*
 * Async request result that adds a pk number with a plain getter and setter.
 */
package com.iflytek.fightsong;

import com.iflytek.req.factory.bean.AsyncReqResult;

public class JoinFightSongEntity extends AsyncReqResult {
    private String pkNo;

    public String getPkNo() {
        return pkNo;
    }

    public void setPkNo(String pkNo) {
        this.pkNo = pkNo;
    }
}
