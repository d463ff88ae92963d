package com.iflytek.xmmusic.xm.login;

import com.iflytek.utils.json.Jsonable;

/**
 * Data holder for three strings, sns_uid, uType and nameChanged, each with a plain getter and
 * setter and no other logic; it implements Jsonable.
 */
public class SnsBindRes implements Jsonable{

	private String sns_uid;
	
	private String uType;
	
	private String nameChanged;

	public String getSns_uid() {
		return sns_uid;
	}

	public void setSns_uid(String sns_uid) {
		this.sns_uid = sns_uid;
	}

	public String getuType() {
		return uType;
	}

	public void setuType(String uType) {
		this.uType = uType;
	}

	public String getNameChanged() {
		return nameChanged;
	}

	public void setNameChanged(String nameChanged) {
		this.nameChanged = nameChanged;
	}
	
	
}
