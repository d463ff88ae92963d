/*
 * Callback that reports whether binding a room succeeded; it extends Serializable so it can be
 * carried as an Intent extra.
 */
package com.iflytek.xmmusic.activitys;

import java.io.Serializable;

public interface IBindRoomLogicListener extends Serializable {

    /**
     * 绑定房间成功与否
     */
    public void onBindRoomLogic( boolean isSuccessful );
    
}
