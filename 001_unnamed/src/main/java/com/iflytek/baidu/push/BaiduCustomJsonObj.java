/*
 * Holds the custom content of a push notification, an action number and a KTV code. It is parsed
 * from JSON and, being Serializable, can ride in an Intent extra to the welcome screen.
 */
package com.iflytek.baidu.push;

import java.io.Serializable;

import com.iflytek.utils.json.Jsonable;

/**
 * 推送消息的自定义内容：动作编号和 KTV 编码
 */
public class BaiduCustomJsonObj implements Jsonable, Serializable {
    private static final long serialVersionUID = 1L;

    private String actionno;
    private String ktvcode;

    public String getActionno() {
        return actionno;
    }

    public void setActionno(String actionno) {
        this.actionno = actionno;
    }

    public String getKtvcode() {
        return ktvcode;
    }

    public void setKtvcode(String ktvcode) {
        this.ktvcode = ktvcode;
    }
}
