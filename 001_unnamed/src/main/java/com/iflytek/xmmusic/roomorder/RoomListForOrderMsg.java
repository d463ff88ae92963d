package com.iflytek.xmmusic.roomorder;

import com.iflytek.utils.json.Jsonable;

/**
 * IM 推送的可预订包厢列表结果（命令 roomListForOrderResult）
 */
public class RoomListForOrderMsg implements Jsonable {
}
