/*
 * A `Jsonable` chat message record with public fields and defaults set at construction.
 * `getModeString` turns the numeric mode into a display string from resources.
 */
package com.iflytek.chat.entitys;

import android.content.Context;

import com.iflytek.utils.json.Jsonable;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.ChatMessageFlag;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.List;

public class ChattingData implements Jsonable {

    /**
     * 用户信息 */
    public KtvPersosnInfo userInfo;

    /* * 所属分组 */
    public String groupId;

    public String from;
    public String to;

    /* 消息内容类型 */
    public int type = 1;

    /**
     * 消息内容 */
    public String message; 

    public String subtype; 

    /**
     * Both `msgId` and `updataTime` default to the creation time in milliseconds, so two records
     * made in the same millisecond share an id.
     */
    public long msgId = System.currentTimeMillis();

    /**
     * 消息模式 0普通 1加好友 2取消好友 */
    public int msgMode = 0;

    /**
     * 消息修改时间
     */
    public long updataTime = System.currentTimeMillis();

    public int sendStatus = 100;

    public ChatExtra chatExtra;

    public String extra = "";

    /**
     * 在线聊天第一条消息是否带通知
     */
    public boolean canNotify;

    /**
     * 记录离线聊天消息数量的标志信息
     */
    public List<ChatMessageFlag> msgFlag;

    /**
     * Maps `msgMode` 0, 1 and 2 to their string resources; any other value returns an empty
     * string.
     */
    public String getModeString(Context context) {
        String modeStr = "";
        if (msgMode == 0) {
            modeStr = context.getString(R.string.chat_mode_normal);
        } else if (msgMode == 1) {
            modeStr = context.getString(R.string.chat_mode_received);
        } else if (msgMode == 2) {
        	modeStr = context
        			.getString(R.string.chat_mode_sent);
        }
        return modeStr;
    }


}
