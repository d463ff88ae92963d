/*
 * Song-click listener for pk selection that starts a PkStartTask for the clicked song's sid.
 */
package com.iflytek.fightsong;

import com.iflytek.selectsong.IPkCustomClickSongListener;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import unnamed.ActivityStack;
import unnamed.PkStartTask;

public class PKCustomeSearchSongListener implements IPkCustomClickSongListener {

    @Override
    public void onClickSongClick(SingerTextInfo item) {
        // The activity is taken from ActivityStack at click time, not from whoever created the
        // listener.
        new PkStartTask(ActivityStack.getInstance().getTopActivity(), item.sid);
    }

    @Override
    public String canEvaluatingValue() {
        return "2";
    }
}
