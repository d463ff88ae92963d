/*
 * Application subclass that sets up the process: an event bus, the emoticon size, the restored
 * last room number, sharing configuration and a global crash handler. It exposes itself through a
 * static instance. onResultReceived reacts to a room result by clearing the stored room and last
 * number and posting RoomResetEventMsg. It then either shows a toast on the main thread for code
 * 112 or opens the "room does not exist" dialog. loadCityCodes parses a JSON array asset into
 * CityCode objects.
 */
package com.iflytek.xmmusic.activitys;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.baidu.frontia.FrontiaApplication;
import com.iflytek.config.Config;
import com.torbevo.kalaok.controller.RoomBindDlgActivity;
import com.torbevo.kalaok.controller.RoomResetEventMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.CityCode;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CrashHandler;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.ResultHolder;
import unnamed.ShareConfig;
import unnamed.ToastRunnable;
import unnamed.UserSession;

public class KtvApplication extends FrontiaApplication {
	/**
	 * Null until onCreate runs, so getInstance must not be used before the application is created.
	 */
	private static KtvApplication instance = null;
	public Config config;
	public EventBus eventBus;
	public List<CityCode> cityCodes = new ArrayList<CityCode>();

	public KtvApplication() {
		new ArrayList<Object>();
		new HashMap<Object, Object>();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		eventBus = new EventBus();

		FaceUtils.faceSize = (int) getResources().getDimension(R.dimen.smile_size);

        // instance is assigned after eventBus is created, so any code that reaches the instance
        // also finds the bus set.
        instance = this;

        KtvHelper.restoreLastComeInNumber(getApplicationContext());
        ShareConfig.initWeChat( "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET" );
        ShareConfig.initQq( "YOUR_QQ_APP_ID" );
        ShareConfig.initWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        KtvHelper.registerWeiboApp(this);
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册全局未捕获异常处理
        crashHandler.context = this.getApplicationContext();
        // The previous default handler is read before it is replaced; reading it after
        // setDefaultUncaughtExceptionHandler would return the crash handler itself.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        
    }

    /**
     * synchronized on the application object, so results handled at the same time reset room state
     * one at a time. The toast for code 112 is posted through a Handler on the main Looper, so it
     * runs on the UI thread whatever thread calls this. Every other code opens the room-not-exist
     * dialog instead.
     */
    public final synchronized void onResultReceived( BaseResultJson result ) {
        final ResultHolder holder = new ResultHolder(result);
        UserSession.clearRoom();
        KtvHelper.clearLastComeInNumber();
        instance.eventBus.post(new RoomResetEventMsg());
        if ( holder.result.code == 112 ) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(holder));
        }else
        {
        	RoomBindDlgActivity.show(instance.getString(R.string.room_not_exist));
        }
    }
    public static KtvApplication getInstance() {
        return instance;
    }

    /**
     * Lines are joined without separators, which leaves a JSON document intact. An IOException
     * gives an empty list, the reader is closed in the finally block on every path, and the
     * cityCodes field is not filled here.
     */
    public List<CityCode> loadCityCodes( String path ) {
        List<CityCode> list = new ArrayList<CityCode>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open(path)));
            StringBuffer b = new StringBuffer();
            String line = null;
            while( (line = reader.readLine()) != null ) {
                b.append(line);
            }
            return JSON.parseArray(b.toString(), CityCode.class);
        }
        catch(IOException e) {
            e.printStackTrace();
        }
        finally {
            if ( reader != null ) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
}
