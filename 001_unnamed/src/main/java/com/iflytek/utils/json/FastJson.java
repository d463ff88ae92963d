/*
 * Static helpers over fastjson. Each one catches any exception, prints it and returns null, so
 * callers check for null instead of catching. fromJson and parseList only delegate to parseObject
 * and parseArray.
 */
package com.iflytek.utils.json;

import java.util.List;

import com.alibaba.fastjson.JSON;

/**
 * Thin wrapper over fastjson: a text that can't be parsed gives null instead of an exception.
 */
public class FastJson {

    public static <T> T parseObject(String json, Class<T> clazz) {
        // Any exception, including a type mismatch, yields null. A null return can therefore mean
        // either a parse failure or a JSON value that maps to null.
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return parseArray(json, clazz);
    }

    public static String toJson(Object obj) {
        try {
            // Returns null when serialization throws.
            return JSON.toJSONString(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
