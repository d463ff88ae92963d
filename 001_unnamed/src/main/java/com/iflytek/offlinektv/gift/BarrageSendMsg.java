/*
 * Fixed once built: the message is set in the constructor and only read afterwards.
 */
package com.iflytek.offlinektv.gift;

/**
 * 事件：把一条弹幕文字发到包厢聊天
 */
public class BarrageSendMsg {
    private String msg;

    public BarrageSendMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
