/*
 * Holds the id and code of the default KTV that AppSettingEntity exposes through defaultKtv, and
 * is marked Jsonable.
 */
package com.iflytek.common.entity;

import com.iflytek.utils.json.Jsonable;

/**
 * @desc 虾米厅默认KTV的必要信息
 * @name XMDefaultKtvEntity
 */
public class XMDefaultKtvEntity implements Jsonable {
	private int id;
	private String ktvCode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKtvCode() {
		return ktvCode;
	}

	public void setKtvCode(String ktvCode) {
		this.ktvCode = ktvCode;
	}
	
}
