/*
 * Log record types; each constant carries the string placed under the map key "logType".
 */
package com.iflytek.clientlog;

/** 用户行为日志类型
 * REQ--请求类型
 * REP--响应类型
 *
 */
public enum LogType {
    REQ("reqType"), REP("repType");

    private String type;

    private LogType(String s) {
        type = s;
    }

    public final String getTypeValue()  {
        return type;
    }

}
