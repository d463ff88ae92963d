package com.torbevo.kalaok.controller;

import com.iflytek.utils.json.Jsonable;

/**
 * Empty type with no fields or methods, only implementing Jsonable.
 */
public class RoomResetEventMsg implements Jsonable {

}
