/*
 * Lists the players taking part in the current guess game in a grid. Each resume shows a loading
 * dialog and asynchronously requests the now-song data for the current room, passing this fragment
 * and the dialog to GuessPersonNowSongCallback. The persons list and its adapter, created in
 * onActivityCreated, are exposed through static accessors along with the detached flag. The back
 * button, the back key and the failure path all switch the host back to GuessGameStatusFragment.
 */
package com.iflytek.ui.guessgame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.iflytek.data.guessgame.NowSongData;
import com.torbevo.kalaok.utils.Const;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuessPersonBackListener;
import unnamed.ListItemAdapter;
import unnamed.FaceUtils;
import unnamed.GuessPerson;
import unnamed.LoadingDialogHelper;
import unnamed.GuessPersonNowSongCallback;
import unnamed.PersonCallback;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class GuessGameJoinPersonFragment extends GuessGameBaseFragment {

	/**
	 * Backing list of the adapter; onActivityCreated replaces both together.
	 */
	private List<GuessPerson> persons;

	private ListItemAdapter<GuessPerson> personAdapter;

	private GridView personGrid;

	private Button backButton;

	public static ResponseCallback createRequest(GuessGameJoinPersonFragment fragment,
			final LoadingDialogHelper loadingDialog) {
		return new PersonCallback(fragment, loadingDialog);
	}

	public static boolean isFinished(GuessGameJoinPersonFragment fragment) {
		return fragment.detached;
	}

	public static List getPersons(GuessGameJoinPersonFragment fragment) {
		return fragment.persons;
	}

	/**
	 * Failure path: closes the loading dialog, shows the request-failed toast and returns to the
	 * status screen.
	 */
	public static void dismissAndReturn(GuessGameJoinPersonFragment fragment,
			LoadingDialogHelper loadingDialog) {
		loadingDialog.dismiss();
		FaceUtils.showToastResource(R.string.request_failed_try_later);
		fragment.returnToStatus();
	}

	public static ListItemAdapter getPersonAdapter(GuessGameJoinPersonFragment fragment) {
		return fragment.personAdapter;
	}

	public static boolean hasFinished(GuessGameJoinPersonFragment fragment) {
		return fragment.detached;
	}

	public static Button getBackButton(GuessGameJoinPersonFragment fragment) {
		return fragment.backButton;
	}

	public static void backToStatus(GuessGameJoinPersonFragment fragment) {
		fragment.returnToStatus();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		String dir = Const.cachePicDir;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.guess_game_join_person;
	}

	@Override
	public final void initContentView(View root, LayoutInflater inflater) {
		backButton = (Button) root.findViewById(R.id.backButton);
		backButton.setOnClickListener(new GuessPersonBackListener(this));

		personGrid = (GridView) root.findViewById(R.id.join_person_gridview);
		// A color of 0 is fully transparent, so grid items show no selection highlight.
		personGrid.setSelector(new ColorDrawable(0));
	}

	@Override
	public void onResume() {
		super.onResume();
		final LoadingDialogHelper loadingDialog = new LoadingDialogHelper(
				activity10);
		loadingDialog.setMessage(getString(R.string.loading_ellipsis));
		loadingDialog.show();
		// Uses the ktvCode and roomCode of UserSession.currentRoom, so a room must be set before
		// this screen resumes.
		NowSongData info = new NowSongData("nowSong",
				UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode);
		info.executeAsync(new GuessPersonNowSongCallback(this, loadingDialog));
		// personAdapter is non-null here because onActivityCreated runs before onResume in the
		// fragment lifecycle.
		personGrid.setAdapter(personAdapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		persons = new ArrayList<GuessPerson>();
		personAdapter = new ListItemAdapter<GuessPerson>(persons);
	}

	@Override
	public final boolean onKey(int keyCode, KeyEvent event) {
		super.onKey(keyCode, event);
		// Only the back key leaves this screen, yet every key is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnToStatus();
		}
		return true;
	}

	private void returnToStatus() {
		// Shows the status fragment in the guess-game container, reusing an existing instance
		// through showFragment.
		GuessGameBaseActivity.showFragment(GuessGameStatusFragment.class, R.id.guess_game_home_container,
				activity10.getSupportFragmentManager());
	}

	@Override
	protected final String getPageName() {
		return "游戏参与人 查看界面";
	}
}
