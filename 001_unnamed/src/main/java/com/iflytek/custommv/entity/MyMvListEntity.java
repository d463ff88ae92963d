/*
 * JSON-mapped list of the user's MVs, with an int flag for whether an MV is still being made.
 */
package com.iflytek.custommv.entity;

import com.iflytek.utils.json.Jsonable;

import java.util.List;

/**
 * 自定义：我的MV列表
 */
public class MyMvListEntity implements Jsonable {

    /**
     * 是否有正在制作的MV
     */
    private int isMakingMV;

    /**
     * 我的MV列表
     */
    private List<MyMvListInnerEntity> mvList;

    /**
     * Returned as the raw int; no boolean conversion happens here.
     */
    public int getIsMakingMV() {
        return isMakingMV;
    }

    public void setIsMakingMV(int isMakingMV) {
        this.isMakingMV = isMakingMV;
    }

    public List<MyMvListInnerEntity> getMvList() {
        return mvList;
    }

    public void setMvList(List<MyMvListInnerEntity> mvList) {
        this.mvList = mvList;
    }
}
