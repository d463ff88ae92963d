package com.iflytek.clientlog;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.ClientLogBuildCreator;
import unnamed.FaceUtils;
import unnamed.UserSession;

/** 用于构建一条日志记录
 *
 */
public class ClientLog$Build implements Parcelable {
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
     * Defaults: REQ type, uid only when logged in, current session id, an empty location list, and
     * the begin time set to now.
     */
    public ClientLog$Build() {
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
    public ClientLog$Build setLocation(String location) {
        // The first location is stored as given and later ones get a "/" prefix, so "a" then "b"
        // joins to "a/b".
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
    public ClientLog$Build setEvtName(String evtName) {
        evt = evtName;
        return this;
    }

    /**
     * 设置开始时间
     */
    public ClientLog$Build setBeginTime(String beginTimeStr) {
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
    public ClientLog$Build setExtra(String extraStr) {
        extra = extraStr;
        return this;
    }

    /**
     * 设置目标对象
     */
    public ClientLog$Build setObj(String objName) {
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
        return new ClientLog(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor exactly.
        parcel.writeString(this.uid);
        parcel.writeString(this.sid);
        parcel.writeString(this.beginTime);
        parcel.writeString(this.endTime);
        parcel.writeStringList(this.loc);
        parcel.writeString(this.evt);
        // logType is stored as its ordinal, with -1 for null, so reordering LogType constants
        // changes the meaning of written parcels.
        parcel.writeInt(this.logType == null ? -1 : this.logType.ordinal());
        parcel.writeString(this.obj);
        parcel.writeString(this.extra);
    }

    public static final Creator<ClientLog$Build> CREATOR = new ClientLogBuildCreator();

    public ClientLog$Build(Parcel parcel) {
        this.uid = parcel.readString();
        this.sid = parcel.readString();
        this.beginTime = parcel.readString();
        this.endTime = parcel.readString();
        this.loc = parcel.createStringArrayList();
        this.evt = parcel.readString();
        int tmpLogType = parcel.readInt();
        this.logType = tmpLogType == -1 ? null : LogType.values()[tmpLogType];
        this.obj = parcel.readString();
        this.extra = parcel.readString();
    }
}
