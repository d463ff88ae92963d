/*
 * Opens the singer detail screen. launch packs the singer, photo URL, evaluation flag and song
 * category into intent extras. onCreate hands those same extras, with isGameSong set to true, to a
 * SongListBySingerFragment placed in the container.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.picksong.SongListBySingerFragment;

import java.io.Serializable;

import unnamed.SongCategory;

/**
 * Activity：歌手详情页面
 */
public class SongListBySingerActivity extends BaseFragmentActivity {

	private Fragment fragment;
	
	/**
	 * songCategory is cast to Serializable, so a non-null value must implement it or the cast
	 * throws ClassCastException; null passes the cast.
	 */
	public static void launch(Context ctx, String singer, String photoUrl,String canEvaluating, SongCategory songCategory) {
		Bundle bundle = new Bundle();
		bundle.putString("singer", singer);
		bundle.putString("photoUrl", photoUrl);
		bundle.putString("canEvaluating", canEvaluating);
		bundle.putSerializable("songCategory", (Serializable) songCategory);
		Intent intent = new Intent(ctx, SongListBySingerActivity.class);
		intent.putExtras(bundle);
		ctx.startActivity(intent);		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_fragment);
		// Only on a fresh start, because after recreation the fragment manager restores the
		// fragment itself and adding it again would stack a second copy; the fragment field stays
		// null in that case.
		if (savedInstanceState == null) {
			fragment = new SongListBySingerFragment();
			Bundle bundle = this.getIntent().getExtras();
			// With no extras the fragment receives null arguments and isGameSong is never set.
			if(bundle!=null){
				bundle.putBoolean("isGameSong", true);
			}
			fragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}
	
	@Override
	protected final String getPageName() {
		return "歌手详情页面";
	}
}
