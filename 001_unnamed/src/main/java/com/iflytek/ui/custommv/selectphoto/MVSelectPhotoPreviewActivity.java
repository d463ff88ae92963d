package com.iflytek.ui.custommv.selectphoto;

import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览为 MV 选中的照片，点一张照片按 4:3 裁剪；列表在 SelectPhotoPreviewFragment 中
 */
public class MVSelectPhotoPreviewActivity extends AbsTitleActivity {

	/**
	 * 一张照片的裁剪信息：size 是照片的短边（像素），裁剪宽度不超过 800
	 */
	public static class PhotoCropInfo {
		public int size;
	}

	public List<PhotoCropInfo> photoInfos = new ArrayList<PhotoCropInfo>();

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_fragment_container;
	}

	@Override
	public void initViews(View container) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, new SelectPhotoPreviewFragment()).commit();
	}

	@Override
	public String getTitleText() {
		return "预览照片";
	}

	@Override
	protected String getPageName() {
		return "MV照片预览页面";
	}
}
