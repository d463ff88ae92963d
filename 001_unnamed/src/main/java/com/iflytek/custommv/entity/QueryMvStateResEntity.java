/*
 * JSON-mapped state of one MV: its id, a numeric state code with a text description, and an int
 * overTime value.
 */
package com.iflytek.custommv.entity;

import com.iflytek.utils.json.Jsonable;

/**
 * 每个MV查询状态返回数据
 */
public class QueryMvStateResEntity implements Jsonable{

    /**
     * MV ID
     */
    private int mvid;

    /**
     * MV状态
     */
    private int stateCode;

    /**
     * MV状态描述
     */
    private String stateDesc;

    /**
     * Plain int read from the response; this class neither converts nor checks it.
     */
    private int overTime;

    public int getMvid() {
        return mvid;
    }

    public void setMvid(int mvid) {
        this.mvid = mvid;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }
}
