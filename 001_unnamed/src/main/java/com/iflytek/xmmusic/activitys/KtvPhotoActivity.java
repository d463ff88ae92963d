/*
 * Shows a venue's photos in a grid under its name and opens the tapped photo in UserPhotoActivity.
 * startWithPhotos and onCreate share the "data" and "ktvName" bundle keys. The grid adapter is
 * built with this activity, and getPhotoList exposes the photo list read in onCreate.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DateUtils;
import unnamed.PhotoGridAdapter;

/**
 * KTV照片墙界面
 */
public class KtvPhotoActivity extends TitleBaseActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener {
	
	private ArrayList<PhotoInfo> photos;
	private String ktvName;
	private GridView photoGrid;
	/**
	 * Created with the activity itself, before onCreate has read the photo list.
	 */
	private BaseAdapter photoAdapter = new PhotoGridAdapter(this);
	private TextView ktvNameText;

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_ktv_photo);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// Unchecked cast of whatever Serializable was passed as "data"; photos stays null when
			// there are no extras.
			photos = (ArrayList<PhotoInfo>) bundle.getSerializable("data");
			ktvName = bundle.getString("ktvName");
		}
	}
	
	@Override
	protected void initViews() {
		photoGrid = (GridView) findViewById(R.id.img_grid);
		initTitle();
		DateUtils.setupScreen();
		// A fully transparent ColorDrawable removes the grid's pressed highlight.
		photoGrid.setSelector(new ColorDrawable(0));
		ktvNameText = (TextView) findViewById(R.id.text_ktv_name);
	}
	
	public static ArrayList<PhotoInfo> getPhotoList(KtvPhotoActivity activity) {
		return activity.photos;
	}

	public static void startWithPhotos(Context context,
			String ktvName, Serializable photos) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", photos);
		bundle.putString("ktvName", ktvName);
		intent.putExtras(bundle);
		intent.setClass(context, KtvPhotoActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		photoGrid.setOnItemClickListener(this);
	}

	@Override
	protected void initParams() {
		rightButton.setVisibility(View.GONE);
		setTitle(getString(R.string.ktv_photo));
		ktvNameText.setText(ktvName);
		photoGrid.setAdapter(photoAdapter);
	}
	
	@Override
	public void onClick(View v) {
		if(v == backButton){
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Passes the whole list with the tapped position so the viewer can start at that photo.
		UserPhotoActivity.start(context, this.photos, position);
	}
	
	@Override
	protected String getTagForSunFlower() {
		return "KTV照片墙页面";
	}

}
