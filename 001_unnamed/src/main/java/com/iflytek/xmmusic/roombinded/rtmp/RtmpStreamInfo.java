/*
 * Describes a room's live stream: its id, whether it has video, and two address arrays for
 * different players. The status is stored as raw text when set, and it is mapped to an
 * EStreamStatus constant each time it is read.
 */
package com.iflytek.xmmusic.roombinded.rtmp;

import com.iflytek.utils.json.Jsonable;

/**
 * 包厢直播流的信息：流编号、推流状态、是否有视频，以及两种播放器各自的播放地址
 */
public class RtmpStreamInfo implements Jsonable {
	private String streamId;
	/** 推流状态，取值为 EStreamStatus 的 getValue() */
	private String status;
	private boolean video;
	/** Ijk 播放器用的地址 */
	private String[] url;
	/** VideoView 用的地址 */
	private String[] videoStreamUrl;

	public String getStreamId() {
		return streamId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	/**
	 * 没有状态或状态不认识时为 NULL
	 */
	public EStreamStatus getStatus() {
		// Compares the status with every constant's value, ignoring case. equalsIgnoreCase returns
		// false for a null argument, so a missing status falls through to NULL instead of
		// throwing.
		for (EStreamStatus value : EStreamStatus.values()) {
			if (value.getValue().equalsIgnoreCase(status)) {
				return value;
			}
		}
		return EStreamStatus.NULL;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isVideo() {
		return video;
	}

	public void setVideo(boolean video) {
		this.video = video;
	}

	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this object.
	 */
	public String[] getUrl() {
		return url;
	}

	public void setUrl(String[] url) {
		this.url = url;
	}

	public String[] getVideoStreamUrl() {
		return videoStreamUrl;
	}

	public void setVideoStreamUrl(String[] videoStreamUrl) {
		this.videoStreamUrl = videoStreamUrl;
	}
}
