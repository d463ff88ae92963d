/*
 * Plain two-string carrier with getters and setters; extra stays raw text here, so the code that
 * acts on type must parse it itself.
 */
package com.iflytek.im.msg;

import com.iflytek.utils.json.Jsonable;

/**
 * IM 推送的命令：type 选择处理程序，extra 是命令的 JSON 内容
 */
public class CmdEntity implements Jsonable {
    private String type;
    private String extra;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
