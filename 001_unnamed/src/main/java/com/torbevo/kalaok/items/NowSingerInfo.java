/*
 * Holds one current or past singer's display data (name, uid, total score, rank, requested song,
 * avatar, last singing time) as a serializable, JSON-capable record.
 */
package com.torbevo.kalaok.items;

import com.iflytek.utils.json.Jsonable;

import java.io.Serializable;

/**
 * 当前或历史演唱者
 */
public class NowSingerInfo implements Jsonable, Serializable {

	private static final long serialVersionUID = 1L;
	
	public String userName;
    public String singer;
    public int uid;
    public int total; // 总分
    public String rank; // 排名
    public String songName; // 点歌名称
    public String avatar; // 头像
    public String time; // 上次演唱时间
    
}
