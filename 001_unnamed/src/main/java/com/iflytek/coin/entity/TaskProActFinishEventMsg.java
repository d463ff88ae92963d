package com.iflytek.coin.entity;

import com.iflytek.utils.json.Jsonable;

/**
 * @desc 标识一个任务配置的行为事件类型完成
 * @name TaskProActFinishEventMsg
 */
public class TaskProActFinishEventMsg implements Jsonable{

}
