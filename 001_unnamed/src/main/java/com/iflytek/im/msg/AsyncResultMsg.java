/*
 * Carries the outcome of an asynchronous request pushed over IM: an integer result code, a message
 * text, and the reqID that ties it back to the request it answers.
 */
package com.iflytek.im.msg;

import com.iflytek.utils.json.Jsonable;

/**
 * 异步请求的结果消息，由 IM 推送，按 reqID 对应到请求
 */
public class AsyncResultMsg implements Jsonable {
    private int code;
    private String message;
    private String reqID;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReqID() {
        return reqID;
    }

    public void setReqID(String reqID) {
        this.reqID = reqID;
    }
}
