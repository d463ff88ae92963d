/*
 * Singer song list opened from the contest singer picker. start packs the singer name, photo URL,
 * the canEvaluating flag and the contest code into the extras, and onCreate runs the parent
 * screen's setup first.
 */
package com.iflytek.ui.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.xmmusic.activitys.SongListBySingerActivity;

/**
 * 歌手的歌曲列表界面
 * 
 */
public class ScoreSongListBySingerActivity extends SongListBySingerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null)
			bundle.getString("contestCode");
	}
	/**
	 * Every value is stored as a string, including canEvaluating, which the contest singer picker
	 * passes as "1".
	 */
	public static void start(Context context, String singerName, String photoUrl,String canEvaluating,String contestCode) { 
		Bundle bundle = new Bundle();
		bundle.putString("singer", singerName);
		bundle.putString("photoUrl", photoUrl);
		bundle.putString("canEvaluating", canEvaluating);
		bundle.putString("contestCode", contestCode);
		Intent intent = new Intent(context, ScoreSongListBySingerActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
}
