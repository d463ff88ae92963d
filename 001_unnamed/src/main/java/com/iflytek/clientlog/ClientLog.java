/*
 * Builds user-behaviour log records and reports them. `Build` collects the fields and fills
 * defaults: the user id when logged in, the session id and a begin time of now. `build()` stamps
 * the end time and copies everything into an immutable `ClientLog`. The static entry points build
 * a record and turn it into a string map; that conversion also starts a `ReportUploadTask`, and
 * the same map is then sent to `AnalyticsUtil` under the event key. A builder returned by
 * `logWithBuilder` can be passed to `logWithBeginTime`, so a later record keeps the earlier start
 * time. `Build` is `Parcelable` so it can travel between components.
 */
package com.iflytek.clientlog;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AnalyticsUtil;
import unnamed.ClientLogBuildCreator;
import unnamed.FaceUtils;
import unnamed.ReportUploadTask;
import unnamed.TaskRunner;
import unnamed.UserSession;

public final class ClientLog {
	private String uid;// 用户ID
	private String sid;// 会话ID
	private String beginTime;// 开始时间
	private String endTime;// 结束时间
	private String evt;// 进行的动作
	private String obj;// 目标对象
	private String extra;// 扩展信息
	private LogType logType;// 类型
	private ArrayList<String> loc;// 事件发生位置

	/**
	 * Logs at once and returns the builder, so its begin time can be reused by a later
	 * `logWithBeginTime` call.
	 */
	public static Build logWithBuilder(String location, String evtName,
			String extra, String obj, String eventKey) {
		Build builder = newBuilder(location, evtName, extra, obj);

		ClientLog clientLog = builder.build();

		HashMap<String, String> map = clientLog.toMap();

		AnalyticsUtil.onEventWithMap(eventKey, map);
		return builder;
	}

	/**
	 * A null `beginTimeBuild` keeps the new builder's own begin time, which is the moment of this
	 * call.
	 */
	public static void logWithBeginTime(String location, String evtName,
			String extra, String obj, String eventKey, Build beginTimeBuild) {
		Build builder = newBuilder(location, evtName, extra, obj);

		if (beginTimeBuild != null) {
			builder.setBeginTime(beginTimeBuild.getBeginTime());
		}

		ClientLog clientLog = builder.build();

		HashMap<String, String> map = clientLog.toMap();

		AnalyticsUtil.onEventWithMap(eventKey, map);
	}
	
	/**
	 * Adds exactly one location, so the loc list has a single entry with no leading slash.
	 */
	private static Build newBuilder(String location, String evtName,
			String extra, String obj) {
		Build builder = new Build();
		builder.setLocation(location);
		builder.setEvtName(evtName);
		builder.setExtra(extra);
		builder.setObj(obj);
		return builder;
	}
	
	/**
	 * 转成map, 并启动上报任务
	 */
	private HashMap<String, String> toMap() {
		// Null fields become empty strings, so every key except loc is always present.
		HashMap<String, String> map = new HashMap<String, String>();

		map.put("uid", uid == null ? "" : uid);
		map.put("sid", sid == null ? "" : sid);
		map.put("beginTime", beginTime == null ? "" : beginTime);
		map.put("endTime", endTime == null ? "" : endTime);
		map.put("evt", evt == null ? "" : evt);
		map.put("obj", obj == null ? "" : obj);
		map.put("logType", logType.getTypeValue() == null ? "" : logType
				.getTypeValue());
		map.put("extra", extra == null ? "" : extra);

		StringBuffer buffer = null;
		// Entries are joined as stored. For example, `setLocation("home")` then
		// `setLocation("album")` give "home" and "/album", which join to "home/album". With no
		// location the loc key is left out.
		if (loc.size() > 0) {
			buffer = new StringBuffer();
			for (String string : loc) {
				buffer.append(string);
			}
			map.put("loc", buffer.toString());
		}

		// Each `toMap` call starts one `ReportUploadTask` with this log and the map, on top of the
		// analytics event the callers send.
		new TaskRunner<Void>().execute(new ReportUploadTask(this, map));

		return map;
	}

	/**
	 * Package-private; records are made through `Build.build()`, which copies every builder field
	 * here.
	 */
	ClientLog(Build builder) {

		uid = builder.uid;
		sid = builder.sid;
		beginTime = builder.beginTime;
		endTime = builder.endTime;
		loc = builder.loc;
		evt = builder.evt;
		logType = builder.logType;
		obj = builder.obj;
		extra = builder.extra;
	}

	/** 用于构建一条日志记录
	 *
	 */
	public static class Build implements Parcelable {
		String uid;// 用户ID
		String sid;// 会话ID
		String beginTime;// 开始时间
		String endTime;// 结束时间
		String evt;// 进行的动作
		String obj;// 目标对象
		String extra;// 扩展信息
		LogType logType;// 类型
		ArrayList<String> loc;// 事件发生位置


		/**
		 * When no user is logged in, uid stays null and is reported as an empty string.
		 */
		public Build() {
			// 默认类型是请求
			logType = LogType.REQ;

			if (FaceUtils.isLoggedIn()) {
				this.uid = String.valueOf(UserSession.currentUser.uid);
			}

			this.sid = UserSession.getSessionId();

			loc = new ArrayList<String>();

			// 默认开始时间是当前时间
			beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale
					.getDefault()).format(new Date(System.currentTimeMillis()));

		}

		/**
		 * 设置位置
		 */
		public Build setLocation(String location) {
			// The first location is stored as given; each later one gets a leading "/", so joining
			// the list yields a path.
			if (loc.size() == 0) {
				loc.add(location);
			} else {
				loc.add("/" + location);
			}
			return this;
		}

		/**
		 * 设置动作名称
		 */
		public Build setEvtName(String evtName) {
			evt = evtName;
			return this;
		}

		/**
		 * 设置开始时间
		 */
		public Build setBeginTime(String beginTimeStr) {
			beginTime = beginTimeStr;
			return this;
		}

		/**
		 * 获取开始时间字符串
		 */
		public String getBeginTime() {
			return beginTime;
		}

		/**
		 * 设置扩展信息
		 */
		public Build setExtra(String extraStr) {
			extra = extraStr;
			return this;
		}

		/**
		 * 设置目标对象
		 */
		public Build setObj(String objName) {
			obj = objName;
			return this;
		}

		/**
		 * 创建log
		 */
		public ClientLog build() {
			// 设置结束时间
			endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale
					.getDefault()).format(new Date(System.currentTimeMillis()));
			// `endTime` is overwritten on every build, so building one builder twice gives two
			// records with the same begin time but different end times.
			return new ClientLog(this);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			// Fields are written in this exact order and `Build(Parcel)` reads them back in the
			// same order; changing one side alone corrupts the rest.
			parcel.writeString(this.uid);
			parcel.writeString(this.sid);
			parcel.writeString(this.beginTime);
			parcel.writeString(this.endTime);
			parcel.writeStringList(this.loc);
			parcel.writeString(this.evt);
			// Stores the `LogType` ordinal, or -1 for null, so reordering the `LogType` constants
			// changes how existing parcels decode.
			parcel.writeInt(this.logType == null ? -1 : this.logType.ordinal());
			parcel.writeString(this.obj);
			parcel.writeString(this.extra);
		}

		public static final Creator<Build> CREATOR = new ClientLogBuildCreator();

		public Build(Parcel parcel) {
			this.uid = parcel.readString();
			this.sid = parcel.readString();
			this.beginTime = parcel.readString();
			this.endTime = parcel.readString();
			this.loc = parcel.createStringArrayList();
			this.evt = parcel.readString();
			int tmpLogType = parcel.readInt();
			// -1 restores a null type; any other value indexes `LogType.values()`.
			this.logType = tmpLogType == -1 ? null : LogType.values()[tmpLogType];
			this.obj = parcel.readString();
			this.extra = parcel.readString();
		}
	}
}
