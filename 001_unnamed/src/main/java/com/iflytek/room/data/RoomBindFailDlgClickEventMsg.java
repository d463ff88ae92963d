package com.iflytek.room.data;

import com.iflytek.utils.json.Jsonable;

/**
 * 圈子绑定的对话框被点击的事件通知
 */
public class RoomBindFailDlgClickEventMsg implements Jsonable {
}
