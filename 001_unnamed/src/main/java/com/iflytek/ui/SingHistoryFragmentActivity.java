/*
 * Shows which users have sung the song named by the "sid" extra, by placing a
 * SingHistoryListFragment that gets the same sid in its arguments. The title, the score-type flag
 * and the three type text views plus their panel are set up here; the text views and panel are
 * public so other classes can reach them. Touches go to the view hierarchy and then to an
 * ExitActivityHandler, which gets no listener here.
 */
package com.iflytek.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.SingHistoryListFragment;

import unnamed.ExitActivityHandler;
import unnamed.KtvHelper;

/**
 * 谁唱过页面
 */
public class SingHistoryFragmentActivity extends BaseFragmentActivity implements View.OnClickListener {

	private String sid; //歌曲id

	public TextView firstTextView;

	public TextView secondTextView;

	public TextView thirdTextView;

	public View panelView;

	private ExitActivityHandler touchDispatcher;

	/**
	 * Filled from the "isSongScoreType" extra, which start() derives from an int.
	 */
	public boolean isScoreType = false; //歌曲是否测试分数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ktv_singed_list);

		Intent intent = getIntent();
		//获取歌曲id
		sid = intent.getStringExtra("sid");
		// finish() does not stop onCreate: with an empty sid the fragment is still added, with
		// that empty sid, and the panel views are still looked up.
		if (KtvHelper.isEmptyString(sid)) {
			finish();
		} else {
			//获取歌曲name
			intent.getStringExtra("songname");
			//获取歌曲是否是测试分数歌曲标志
			isScoreType = intent.getBooleanExtra("isSongScoreType", false);
			TextView title = (TextView) findViewById(R.id.title);
			title.setText(R.string.who_has_sang);
		}
		// Done outside the if block, so the back button works even on the empty-sid path.
		findViewById(R.id.title_btn_return).setOnClickListener(this);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		SingHistoryListFragment songHistoryListFragment = new SingHistoryListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("sid", sid);
		songHistoryListFragment.setArguments(bundle);
		ft.replace(R.id.content_fragment, songHistoryListFragment);
		ft.commitAllowingStateLoss();
		panelView = findViewById(R.id.type_select_panel);
		firstTextView = (TextView) findViewById(R.id.type_all);
		secondTextView = (TextView) findViewById(R.id.type_by_time);
		thirdTextView = (TextView) findViewById(R.id.type_by_sort);
		// Unlike the rank and action screens, no listener is assigned to this handler.
		touchDispatcher = new ExitActivityHandler(this);
	}

	public static void start(Context context, String sid, String songname, int isScoreType) {
		Intent intent = new Intent(context, SingHistoryFragmentActivity.class);
		intent.putExtra("sid", sid);
		intent.putExtra("songname", songname);
		// Any nonzero int becomes true: 1 or 2 mark a score-type song, and only 0 gives false.
		intent.putExtra("isSongScoreType", isScoreType != 0);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_return:
			finish();
			break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The superclass result is ignored; the handler's onTouch value is returned to the system.
		super.dispatchTouchEvent(ev);
		return touchDispatcher.onTouch(ev);
	}

	@Override
	protected final String getPageName() {
		return "谁唱过页面";
	}
}
