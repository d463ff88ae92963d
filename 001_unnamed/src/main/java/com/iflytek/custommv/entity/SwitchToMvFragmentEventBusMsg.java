package com.iflytek.custommv.entity;

import com.iflytek.utils.json.Jsonable;

/**
 * EventBus切换至MV fragment
 */
public class SwitchToMvFragmentEventBusMsg implements Jsonable {
}
