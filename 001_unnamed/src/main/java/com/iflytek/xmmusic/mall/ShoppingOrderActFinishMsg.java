package com.iflytek.xmmusic.mall;

import com.iflytek.utils.json.Jsonable;

/**
 * eventBus消息：收到后订阅的页面直接退出
 */

public class ShoppingOrderActFinishMsg implements Jsonable {
}
