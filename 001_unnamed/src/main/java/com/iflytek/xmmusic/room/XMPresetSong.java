/*
 * Database row in the XMPresetSong table that stores one song as a single JSON string, built by
 * FastJson from a SingerTextInfo.
 */
package com.iflytek.xmmusic.room;

import com.iflytek.utils.json.FastJson;
import com.iflytek.utils.json.Jsonable;
import com.torbevo.kalaok.entitys.BaseDbEntity;
import com.torbevo.kalaok.entitys.SingerTextInfo;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "XMPresetSong")
public class XMPresetSong extends BaseDbEntity implements Jsonable {

	@Column(column = "songJsonInfo")
	private String songJsonInfo;

	/**
	 * The empty constructor lets the database layer create a row before filling its column.
	 */
	public XMPresetSong() {

	}

	public XMPresetSong(SingerTextInfo song) {
		songJsonInfo = FastJson.toJson(song);
	}

	public String getSongJsonInfo() {
		return songJsonInfo;
	}

	public void setSongJsonInfo(String songJsonInfo) {
		this.songJsonInfo = songJsonInfo;
	}

}
