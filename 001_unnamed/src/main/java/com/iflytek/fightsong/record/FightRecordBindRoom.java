/*
 * On any room-binding result, whatever isOpen says, posts a new instance of itself on the
 * application event bus for FightRecordListFragment to receive.
 */
package com.iflytek.fightsong.record;

import com.iflytek.xmmusic.activitys.IBindRoomLogicListener;
import com.iflytek.xmmusic.activitys.KtvApplication;

public class FightRecordBindRoom implements IBindRoomLogicListener {

    @Override
    public void onBindRoomLogic(boolean isOpen) {
        KtvApplication.getInstance().eventBus.post(new FightRecordBindRoom());
    }

}
