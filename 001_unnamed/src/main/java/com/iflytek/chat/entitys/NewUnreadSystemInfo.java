package com.iflytek.chat.entitys;

/**
 * A system message not yet read, as loaded from the server or saved from a push.
 */
public class NewUnreadSystemInfo {

    public String msgid;
    /** "notify", "followed" and so on. */
    public String type;
    public String content;
    public int user_id;
    public String username;
    /** Time of the message in milliseconds, as the server sends it. */
    public long timestamp;
    /** Time of a pushed message in milliseconds; 0 when the push carried none. */
    public long time;
}
