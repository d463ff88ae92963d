package com.torbevo.kalaok.entitys;

/**
 * A face as stored in the local database: the pack it belongs to, its code and its details.
 */
public class FaceDbEntity {

	public String type;
	public String code;
	public FaceDetailInfo info;

	public FaceDbEntity(String type, String code, FaceDetailInfo info) {
		this.type = type;
		this.code = code;
		this.info = info;
	}
}
