package com.iflytek.ui.custommv.selectphoto;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

/**
 * 为 MV 选照片：模板（tid）、歌曲（bsid）和模板要求的照片张数范围
 */
public class MVSelectPhotoActivity extends AbsTitleActivity {

	public static void a(Context context, int tid, int bsid, int maxImageCount, int minImageCount) {
		Intent intent = new Intent(context, MVSelectPhotoActivity.class);
		intent.putExtra("tid", tid);
		intent.putExtra("bsid", bsid);
		intent.putExtra("maxImageCount", maxImageCount);
		intent.putExtra("minImageCount", minImageCount);
		context.startActivity(intent);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.mv_select_photo_layout;
	}

	@Override
	public void initViews(View container) {
	}

	@Override
	public String getTitleText() {
		return "选择照片";
	}

	@Override
	protected String getPageName() {
		return "MV选择照片页面";
	}
}
