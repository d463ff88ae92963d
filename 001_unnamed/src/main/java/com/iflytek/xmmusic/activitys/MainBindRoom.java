/*
 * Posts a new MainBindRoom event to the application event bus whenever the bind-room callback
 * fires, whatever the flag.
 */
package com.iflytek.xmmusic.activitys;

/**
 * 绑定房间逻辑回调，通过事件总线发出绑定房间事件
 */
public class MainBindRoom implements IBindRoomLogicListener {
	@Override  
    public void onBindRoomLogic(boolean flag) {
		KtvApplication.getInstance().eventBus.post(new MainBindRoom());
	}

}
