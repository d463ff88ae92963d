/*
 * Carries a wine offer in a chat message: a picture, how many, and the unit word. It is a plain
 * Jsonable bean with one getter and setter per field.
 */
package com.iflytek.chat.items;

import com.iflytek.utils.json.Jsonable;

/**
 * 聊天中的请酒消息：酒水图片、数量和单位
 */
public class WineMsgEntity implements Jsonable {
    private String pic;
    /**
     * count stays 0 unless it is set.
     */
    private int count;
    private String unit;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
