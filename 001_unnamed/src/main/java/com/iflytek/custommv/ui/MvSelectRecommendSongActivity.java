/*
 * Lets the user choose a song for an MV template that arrives as the "mvTemplate" extra. The
 * template's recommended songs fill the list as SongItem rows. A footer row opens
 * MvSelectSongActivity for the full song list, and a song chosen there comes back through
 * onActivityResult. The chosen song appears in an info panel, and confirm starts photo selection
 * with the template id, the song's bsid and the template's image limits. The template cover is
 * shown in a VideoPlayView, which is reset on pause and on state save. The activity is registered
 * on the event bus from onCreate to onDestroy, and a CloseEvent finishes it.
 */
package com.iflytek.custommv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.custommv.entity.MvSelectSongEntity;
import com.iflytek.custommv.entity.MvTemplateEntity;
import com.iflytek.custommv.videoplay.VideoPlayView;
import com.iflytek.ui.custommv.selectphoto.MVSelectPhotoActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.TitleBaseActivity;

import java.util.ArrayList;

import unnamed.CloseEvent;
import unnamed.CoverPlayListener;
import unnamed.MessageAdapter;
import unnamed.SongItem;
import unnamed.TipUtil;

public class MvSelectRecommendSongActivity extends TitleBaseActivity implements
		OnClickListener, OnItemClickListener {
	private Button confirmButton;
	private ListView songListView;
	private MvTemplateEntity template;
	private MessageAdapter songAdapter;

	private ArrayList<SongItem> songItems;
	private View songInfoPanel;
	private TextView songNameView;
	private TextView singerView;
	private VideoPlayView videoPlayView;
	/**
	 * Set by a row click or by a returned result. Confirm refuses to go on while this is null.
	 */
	private MvSelectSongEntity selectedSong = null;

	/**
	 * Static accessor so classes outside this activity can read the private template.
	 */
	public static MvTemplateEntity getTemplate(MvSelectRecommendSongActivity activity) {
		return activity.template;
	}

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_select_slide_style);
		Bundle extras = getIntent().getExtras();
		// Without extras, template stays null and confirm shows the invalid-template toast.
		if (extras != null) {
			template = (MvTemplateEntity) extras
					.getSerializable("mvTemplate");
		}
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected void initViews() {
		initTitle();
		forbiddenGesture();
		confirmButton = (Button) findViewById(R.id.btn_confirm_song);
		songListView = (ListView) findViewById(R.id.list_select_song);
		videoPlayView = (VideoPlayView) findViewById(R.id.videosV_videoview);
		videoPlayView.setSize(new RelativeLayout(this));
		videoPlayView.showCover(template.getCover());
		videoPlayView.setIClickInitToPlayListener(new CoverPlayListener(this));

		songInfoPanel = findViewById(R.id.ll_song_info_panel);
		songNameView = (TextView) findViewById(R.id.tv_select_song_name);
		singerView = (TextView) findViewById(R.id.tv_select_song_singer);

		songItems = new ArrayList<SongItem>();

		songAdapter = new MessageAdapter(songItems);

		View footView = LayoutInflater.from(this).inflate(
				R.layout.select_wait_singing_dialog, null);
		// The footer is added before setAdapter and is counted in parent.getCount(), so it is
		// always the last position that onItemClick checks for.
		songListView.addFooterView(footView, null, true);

		songListView.setAdapter(songAdapter);
		songListView.setOnItemClickListener(this);
		confirmButton.setOnClickListener(this);

		loadSongItems();

		title.setText(R.string.choose_song);
		backButton.setOnClickListener(this);
		rightButton.setVisibility(View.GONE);

		songInfoPanel.setVisibility(View.GONE);
	}

	@Override
	protected void initParams() {

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Resetting the video view on pause keeps the preview from playing after the screen leaves
		// the foreground.
		if (videoPlayView != null) {
			videoPlayView.reset();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		videoPlayView.reset();
	}

	@Override
	protected String getTagForSunFlower() {
		return "选择歌曲";
	}

	/**
	 * Rows are added only when the template has a non-empty song list; otherwise the list shows
	 * just the footer.
	 */
	private void loadSongItems() {
		if (template != null && template.getSong() != null
				&& template.getSong().size() > 0) {
			for (MvSelectSongEntity entity : template.getSong()) {
				SongItem item = new SongItem(this, entity);
				songItems.add(item);
			}
			songAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the last row is the footer that opens the full song list
		if (position == (parent.getCount() - 1)) {
			startActivityForResult(new Intent(this,
					MvSelectSongActivity.class), 100);
		} else {
			// With three songs the count is 4: positions 0 to 2 reach this branch, and position 3
			// is the footer.
			SongItem item = (SongItem) parent.getItemAtPosition(position);
			selectedSong = item.entity;
			// Redraws the rows after the selection changes, then shows the chosen song's details.
			songAdapter.notifyDataSetChanged();
			showSelectedSong(selectedSong);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			if (template == null) {
				TipUtil.showToast(getString(R.string.template_info_invalid));
				return;
			}
			if (selectedSong == null) {
				TipUtil.showToast("请选择一首歌曲");
				return;
			}

			// Here the bsid comes from the selected song, not from an intent extra.
			MVSelectPhotoActivity.start(this, template.getTid(),
					selectedSong.getBsid(), template.getMaxImageCount(),
					template.getMinImageCount());
		} else if (v == backButton) {
			this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 100 matches the footer's startActivityForResult call. resultCode is not
		// checked, so any returned data with extras replaces the current selection.
		if (requestCode == 100 && data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				if (selectedSong != null) {
					// Clears the selected mark on the old song before it is replaced, so only one
					// row shows as selected.
					selectedSong.setSelected(false);
					songAdapter.notifyDataSetChanged();
				}
				// A missing "mvSelectedSong" key yields null, which hides the info panel.
				selectedSong = (MvSelectSongEntity) extras
						.getSerializable("mvSelectedSong");

				showSelectedSong(selectedSong);
			}
		}
	}

	/**
	 * A null song hides the panel; otherwise the panel shows the song's name and singer.
	 */
	private void showSelectedSong(MvSelectSongEntity song) {
		if (song != null) {
			songNameView.setText(song.getName());
			singerView.setText(song.getSinger());
			songInfoPanel.setVisibility(View.VISIBLE);
		} else {
			songInfoPanel.setVisibility(View.GONE);
		}
	}

	public void onEventMainThread(CloseEvent event) {
		finish();
	}
}
