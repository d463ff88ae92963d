package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

/**
 * 公共请求的结构类
 */
public class CommonAsyncEmptyRes implements Jsonable{
}
