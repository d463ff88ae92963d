package com.iflytek.req.factory.bean;

/**
 * A line of a room package's description.
 */
public class RoomPkgDesBean {

}
