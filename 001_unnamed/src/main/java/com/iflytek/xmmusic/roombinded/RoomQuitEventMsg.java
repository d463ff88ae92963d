package com.iflytek.xmmusic.roombinded;

import com.iflytek.utils.json.Jsonable;

/** 房间退出事件消息 */
public class RoomQuitEventMsg implements Jsonable {
}
