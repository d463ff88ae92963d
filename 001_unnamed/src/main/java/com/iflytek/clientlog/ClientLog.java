package com.iflytek.clientlog;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AnalyticsUtil;
import unnamed.ReportUploadTask;
import unnamed.TaskRunner;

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
	 * Builds and sends one event under eventKey. It returns the builder so its begin time can be
	 * reused later through logWithBeginTime.
	 */
	public static ClientLog$Build logWithBuilder(String location, String evtName,
			String extra, String obj, String eventKey) {
		ClientLog$Build builder = newBuilder(location, evtName, extra, obj);

		ClientLog clientLog = builder.build();

		HashMap<String, String> map = clientLog.toMap();

		AnalyticsUtil.onEventWithMap(eventKey, map);
		return builder;
	}

	public static void logWithBeginTime(String location, String evtName,
			String extra, String obj, String eventKey, ClientLog$Build beginTimeBuild) {
		ClientLog$Build builder = newBuilder(location, evtName, extra, obj);

		// When given, the earlier builder's begin time replaces the current time, which pairs the
		// two events. With null, the current time is kept.
		if (beginTimeBuild != null) {
			builder.setBeginTime(beginTimeBuild.getBeginTime());
		}

		ClientLog clientLog = builder.build();

		HashMap<String, String> map = clientLog.toMap();

		AnalyticsUtil.onEventWithMap(eventKey, map);
	}
	
	private static ClientLog$Build newBuilder(String location, String evtName,
			String extra, String obj) {
		ClientLog$Build builder = new ClientLog$Build();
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
		// Null fields become "". logType must not be null here. Each call also starts one upload
		// task, so calling toMap twice reports twice.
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
		// Parts are joined with no separator because setLocation already prefixes later parts with
		// "/". An empty list leaves the "loc" key out.
		if (loc.size() > 0) {
			buffer = new StringBuffer();
			for (String string : loc) {
				buffer.append(string);
			}
			map.put("loc", buffer.toString());
		}

		new TaskRunner<>().execute(new ReportUploadTask(this, map));

		return map;
	}

	ClientLog(ClientLog$Build builder) {

		uid = builder.uid;
		sid = builder.sid;
		beginTime = builder.beginTime;
		endTime = builder.endTime;
		// The location list is shared with the builder, not copied.
		loc = builder.loc;
		evt = builder.evt;
		logType = builder.logType;
		obj = builder.obj;
		extra = builder.extra;
	}
}
