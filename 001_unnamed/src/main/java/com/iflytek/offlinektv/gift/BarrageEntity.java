/*
 * Carries the text of one bullet comment as a single content string, with a getter and setter.
 */
package com.iflytek.offlinektv.gift;

import com.iflytek.utils.json.Jsonable;

/**
 * 一条弹幕
 */
public class BarrageEntity implements Jsonable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
