/*
 * Holds the single song chosen for a custom MV and shows it in a list. The song arrives as a
 * SingerTextInfo under the "data" extra of a new intent delivered to the running activity. If the
 * song has a sid and nothing is selected yet, it is added to the set and the list is rebuilt. Each
 * row gets a SelectedSongRemoveListener. getSelected, getSelectedIds and refreshFrom give other
 * classes access to the selection and a way to rebuild the list.
 */
package com.iflytek.ui.custommv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.BaseActivity;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.SelectedSongRemoveListener;
import unnamed.SelectedSongsClickListener;
import unnamed.SelectedSongsTouchListener;
import unnamed.SingerTextItem;
import unnamed.TextSearchSongCategory;

public class CustomMVSelectedActivity extends BaseActivity {

	private EditText searchEdit;
	private ListView listView;
	private MessageAdapter adapter;
	private ArrayList<ListItem> items;
	private Button confirmButton;
	/**
	 * Capped at one song by onNewIntent. Because it is a HashSet, an info equal to one already
	 * present is not added twice.
	 */
	private Set<SingerTextInfo> selected;

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_selected_song);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SingerTextInfo info = (SingerTextInfo) intent.getSerializableExtra("data");
		// An intent without a data extra yields null and is ignored.
		if(info != null) {
			if(KtvHelper.hasLength(info.sid)) {
				//最多只能选择一首歌曲
				if(selected.size() == 1) {
					FaceUtils.showToast("只能选择一首歌曲哦！");
				} else {
					selected.add(info);
					refreshList();
				}
			}
		}
	}

	@Override
	protected void initViews() {
		searchEdit = (EditText) findViewById(R.id.et_search_keyword);
		listView = (ListView) findViewById(R.id.lv_search_songs);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(R.string.custom_selected_song);
		findViewById(R.id.iv_upload_music).setVisibility(View.GONE);
		confirmButton = (Button) findViewById(R.id.btn_confirn_songstyle);
		confirmButton.setOnClickListener(new SelectedSongsClickListener(this));
	}

	@Override
	protected void initParams() {
		items = new ArrayList<ListItem>();
		adapter = new MessageAdapter(items);
		listView.setAdapter(adapter);
		selected = new HashSet<SingerTextInfo>();
	}

	@Override
	protected void initListeners() {
		searchEdit.setOnTouchListener(new SelectedSongsTouchListener(this));
	}
	
	public static void launch(Context context) {
		Intent intent = new Intent(context, CustomMVSelectedActivity.class);
		context.startActivity(intent);
	}
	
	public static void launchForResult(Activity context, SingerTextInfo song) {
		Intent intent = new Intent(context, CustomMVSelectedActivity.class);
		intent.putExtra("data", song);
		// Request code 100 identifies this launch when the result comes back to the caller.
		context.startActivityForResult(intent, 100);
	}

	private void refreshList() {
		
		// The list is rebuilt from scratch each time, so removed songs disappear and row order
		// follows the set's iteration order.
		items.clear();
		Iterator<SingerTextInfo> iterator = selected.iterator();
		while(iterator.hasNext()) {
			SingerTextInfo info = iterator.next();
			SingerTextItem item = new SingerTextItem(this, new SelectedSongRemoveListener(this), new TextSearchSongCategory());
			item.info = info;
			// This marks the shared info object itself as a SELECT row, so the instance held in
			// the set changes too.
			item.info.itemType = SingerTextInfo.EItemType.SELECT;
			items.add(item);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected String getTagForSunFlower() {
		return "模板选择界面";
	}

	public static Set getSelected(CustomMVSelectedActivity selectedSongActivity) {
		
		return selectedSongActivity.selected;
	}

	public static ArrayList getSelectedIds(CustomMVSelectedActivity selectedSongActivity) {
		
		// Returns only the sid strings, in set order. A null set gives an empty list rather than
		// null.
		ArrayList arrayList = new ArrayList();
		Set set = selectedSongActivity.selected;
		if(set != null) {
			Iterator iterator = set.iterator();
			while(iterator.hasNext()) {
				SingerTextInfo s = (SingerTextInfo) iterator.next();
				arrayList.add(s.sid);
			}
		}
		return arrayList;
	}

	public static void refreshFrom(CustomMVSelectedActivity customMVSelectedActivity) {
		
		customMVSelectedActivity.refreshList();
	}
}
