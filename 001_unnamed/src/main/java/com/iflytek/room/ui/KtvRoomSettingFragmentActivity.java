/*
 * Lets the user change the current room's subject and theme. onCreate seeds the original subject
 * and theme id from UserSession's current room, fills the subject field and hosts a
 * KtvRoomThemeFragment. That fragment writes the chosen theme back into selectedTheme and calls
 * showThemeImage to update the preview. Helper classes read the fields through the static
 * accessors. On confirm, a new non-blank subject is sent with RoomSubjectTask; otherwise a
 * RoomThemeChecker refreshes the settings if it reports a theme change. A RoomResetEventMsg on the
 * application event bus also closes the screen.
 */
package com.iflytek.room.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.room.data.KtvRoomThemeEntity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.controller.RoomResetEventMsg;

import unnamed.DateUtils;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.MaxLengthWatcher;
import unnamed.RoomSettingLimitCallback;
import unnamed.RoomSubjectTask;
import unnamed.RoomThemeChecker;
import unnamed.RoomThemeImageListener;
import unnamed.TaskRunner;
import unnamed.UserSession;

public class KtvRoomSettingFragmentActivity extends BaseFragmentActivity implements View.OnClickListener
{
	private TextView titleView;

	private EditText subjectEditText;

	ImageView themeImageView;

	/**
	 * The room's subject when the screen opened, or null with no room; confirm compares the typed
	 * text against it to decide whether the subject changed.
	 */
	private String subject;

	/**
	 * The room's theme id when the screen opened; it keeps the int default 0 when there is no
	 * room, and helpers read it through getThemeId.
	 */
	private int themeId;

	/**
	 * Set by KtvRoomThemeFragment on load and on tap, and read through getSelectedTheme; it stays
	 * null until a theme is preselected or chosen.
	 */
	KtvRoomThemeEntity selectedTheme;

	public static KtvRoomThemeEntity getSelectedTheme( KtvRoomSettingFragmentActivity activity )
	{
		return activity.selectedTheme;
	}

	// Shows the first image of the theme, or the default picture when it has none
	static void showThemeImage( KtvRoomSettingFragmentActivity activity, KtvRoomThemeEntity theme )
	{
		// The null check comes before size, so a theme with no image list falls back to the
		// default picture instead of failing.
		if ( theme.getImages() != null && theme.getImages().size() > 0 )
		{
			String url = theme.getImages().get( 0 );
			ImageLoaderHelper.getInstance().loadImage( url, new RoomThemeImageListener( activity, url ) );
		}
		else
		{
			activity.themeImageView.setImageResource( R.drawable.newap_default );
		}
	}

	public static int getThemeId( KtvRoomSettingFragmentActivity activity )
	{
		return activity.themeId;
	}

	public static ImageView getThemeImageView( KtvRoomSettingFragmentActivity activity )
	{
		return activity.themeImageView;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_room_settings );
		titleView = (TextView) findViewById( R.id.txt_main_title );
		subjectEditText = (EditText) findViewById( R.id.ktv_room_subject_edittext );
		themeImageView = (ImageView) findViewById( R.id.ktv_room_theme_item_pic );
		findViewById( R.id.title_bar_right_txt ).setVisibility( View.GONE );
		titleView.setText( getString( R.string.ktv_room_setting ) );
		findViewById( R.id.title_bar_back_imgbtn ).setOnClickListener( this );
		findViewById( R.id.ktv_room_subject_edittext ).setOnClickListener( this );
		findViewById( R.id.confrim_btn ).setOnClickListener( this );
		findViewById( R.id.clear_txt ).setOnClickListener( this );
		findViewById( R.id.clear_label ).setOnClickListener( this );
		if ( UserSession.hasRoom() )
		{
			subject = UserSession.currentRoom.roomSubject;
			themeId = UserSession.currentRoom.roomThemeID;
		}
		// A null or empty subject is shown as an empty field.
		String subjectText = KtvHelper.hasLength( subject ) ? subject : "";
		subjectEditText.setText( subjectText );
		// Passes 10 as the limit to MaxLengthWatcher, with a RoomSettingLimitCallback bound to
		// this activity.
		subjectEditText.addTextChangedListener( new MaxLengthWatcher( 10, subjectEditText, new RoomSettingLimitCallback( this ) ) );
		// Puts the caret after the prefilled subject.
		subjectEditText.setSelection( subjectEditText.length() );
		// The fragment is added only on first creation, so a restored state does not get a second
		// theme grid stacked on the first.
		if ( savedInstanceState == null )
		{
			getSupportFragmentManager().beginTransaction().replace( R.id.activity_room_settings_fragment_container, new KtvRoomThemeFragment( this ) ).commit();
		}
		// Registers for RoomResetEventMsg, delivered to onEventMainThread; onDestroy unregisters
		// it.
		KtvApplication.getInstance().eventBus.register( this );
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister( this );
	}

	public void onEventMainThread( RoomResetEventMsg event )
	{
		finish();
	}

	public static void start( Activity activity )
	{
		activity.startActivity( new Intent( activity, KtvRoomSettingFragmentActivity.class ) );
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected final String getPageName()
	{
		return getString( R.string.ktv_room_setting );
	}

	@Override
	public void onClick( View v )
	{
		// Rapid repeat taps are dropped before any case runs, so confirm cannot start two updates.
		if ( DateUtils.isFastClick() )
			return;
		switch ( v.getId() )
		{
			case R.id.title_bar_back_imgbtn:
				finish();
				break;
			case R.id.clear_label:
				subjectEditText.setText( "" );
				break;
			case R.id.confrim_btn:
				RoomThemeChecker roomThemeChecker = new RoomThemeChecker( this );
				// The text is trimmed, so whitespace-only input counts as empty. For example, with
				// subject "Party", typing " Party " trims to "Party", matches the old subject, and
				// skips the subject task.
				String newSubject = roomThemeChecker.activity.subjectEditText.getText().toString().trim();
				// A changed subject is sent first; otherwise only the theme is updated
				if ( KtvHelper.hasLength( newSubject ) && !newSubject.equals( roomThemeChecker.activity.subject ) )
				{
					new TaskRunner<>().executeWithCallback( new RoomSubjectTask( roomThemeChecker, newSubject ) );
				}
				else if ( roomThemeChecker.hasThemeChanged() )
				{
					roomThemeChecker.refreshRoomSettings();
				}
				// The screen finishes straight after starting the task or refresh and does not
				// wait for its result.
				roomThemeChecker.activity.finish();
				break;
			default:
				break;
		}
	}
}
