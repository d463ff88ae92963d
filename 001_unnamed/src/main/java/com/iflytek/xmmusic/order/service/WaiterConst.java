package com.iflytek.xmmusic.order.service;

import com.iflytek.utils.json.Jsonable;

/**
 * Has no members. The service enums are declared as separate types named after it.
 */
public class WaiterConst implements Jsonable{
}
