/*
 * Singer picker for a scoring contest: the parent screen lists singers, and this subclass keeps
 * the contest code and carries it into the chosen singer's song list.
 */
package com.iflytek.ui.action;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.activitys.SelectSongScoreActivity;

import unnamed.SingerItem;

/**
 * 点播歌曲界面
 * 
 */
public class KtvContestScoreSongActivity extends SelectSongScoreActivity {
	
	private String contestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null)
			contestCode = bundle.getString("contestCode");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps at or past songs.size() do nothing.
		if(position < songs.size()){
			SingerItem singer =(SingerItem)songs.get(position);
			// The "1" is passed as the canEvaluating flag.
			ScoreSongListBySingerActivity.start(context, singer.singer.singerName,singer.singer.pic,"1",contestCode);
		}
	}
	


}
