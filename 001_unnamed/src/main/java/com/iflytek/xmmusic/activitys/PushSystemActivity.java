/*
 * A push settings screen shows a switch and a list of system push messages. The switch is a
 * boolean stored under "push_swich" in the private "user_table" preferences; it defaults to true
 * and is flipped and saved on every tap. When a user is logged in, PushSystemLoader runs through
 * TaskRunner behind a progress dialog, both at start and when the hint view's retry is tapped. A
 * PushMessageReceiver for the push-message action is registered in initParams and removed in
 * onDestroy. The public static helpers expose the list, the sorted set, the adapter and the views
 * to code outside the class.
 */
package com.iflytek.xmmusic.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;
import java.util.TreeSet;

import unnamed.FaceUtils;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.MessageAdapter;
import unnamed.PushItem;
import unnamed.PushMessageReceiver;
import unnamed.PushSystemLoader;
import unnamed.PushTimeComparator;
import unnamed.TaskRunner;

public class PushSystemActivity extends TitleBaseActivity implements View.OnClickListener {
	private ImageView switchIcon;
	private ArrayList<ListItem> messages;
	private MessageAdapter adapter;
	private LoadingDialog progressDialog;
	private ListView listView;
	private WindowHintView hintView;
	private BroadcastReceiver pushReceiver = new PushMessageReceiver(this);
	/**
	 * Starts true to match the preference default and is overwritten in onCreate.
	 */
	private boolean pushEnabled = true;
	/**
	 * Ordered by PushTimeComparator. As a TreeSet it keeps only one of any items the comparator
	 * rates as equal.
	 */
	private TreeSet<PushItem> sortedMessages = new TreeSet<PushItem>(new PushTimeComparator(this));

	@Override
	protected void onCreate() {
		setContentView(R.layout.system_settings);
		// Read in onCreate so the value is ready when initParams draws the switch.
		SharedPreferences settings = context.getSharedPreferences("user_table", Context.MODE_PRIVATE);
		pushEnabled = settings.getBoolean("push_swich", true);
		progressDialog = new LoadingDialog(context);
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, PushSystemActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.message_container);
		switchIcon = (ImageView) findViewById(R.id.send_push);
		hintView = (WindowHintView) findViewById(R.id.scoreVoteHintView);
		hintView.setOnRetryClickListener(this);
		initTitle();
	}

	@Override
	protected void initParams() {
		rightButton.setVisibility(View.GONE);
		// Uses the same mapping as the other settings screens: enabled shows more_sy_off.
		switchIcon.setImageResource(pushEnabled ? R.drawable.more_sy_off : R.drawable.more_sy_on);
		setTitle(getString(R.string.setting_push));
		messages = new ArrayList<ListItem>();
		adapter = new MessageAdapter(messages);
		listView.setAdapter(adapter);
		// The list is still empty here, so this selects position 0.
		listView.setSelection(messages.size());
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.torbevo.kalaok.receiver.pushMessageAction");
		// Registered here and unregistered in onDestroy. The pair depends on initParams having
		// run.
		registerReceiver(pushReceiver, filter);
		loadPushMessages();
	}

	private void loadPushMessages() {
		// When no user is logged in, neither the dialog nor the loader runs, and the list stays
		// empty.
		if (FaceUtils.isLoggedIn()) {
			progressDialog.setMessage(getString(R.string.system_loading_msg));
			progressDialog.show();
			new TaskRunner<>().executeWithCallback(new PushSystemLoader(this));
		}
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		switchIcon.setOnClickListener(this);
	}

	@Override
	protected String getTagForSunFlower() {
		return "设置系统推送页面";
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == switchIcon) {
			// Flips the flag, writes it with commit, which saves synchronously before returning,
			// then redraws the icon.
			pushEnabled = !pushEnabled;
			SharedPreferences.Editor editor = context.getSharedPreferences("user_table", Context.MODE_PRIVATE).edit();
			editor.putBoolean("push_swich", pushEnabled);
			editor.commit();
			switchIcon.setImageResource(pushEnabled ? R.drawable.more_sy_off : R.drawable.more_sy_on);
		} else if (v == hintView.retryView) {
			loadPushMessages();
		}
	}

	public static TreeSet getSortedMessages(PushSystemActivity activity) {
		return activity.sortedMessages;
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the base class's teardown; this assumes initParams registered the
		// receiver.
		unregisterReceiver(pushReceiver);
		super.onDestroy();
	}

	public static ArrayList getMessages(PushSystemActivity activity) {
		return activity.messages;
	}

	public static MessageAdapter getAdapter(PushSystemActivity activity) {
		return activity.adapter;
	}

	public static ListView getListView(PushSystemActivity activity) {
		return activity.listView;
	}

	public static WindowHintView getHintView(PushSystemActivity pushSystemActivity) {
		return pushSystemActivity.hintView;
	}

	public static LoadingDialog getProgressDialog(PushSystemActivity pushSystemActivity) {
		return pushSystemActivity.progressDialog;
	}
}
