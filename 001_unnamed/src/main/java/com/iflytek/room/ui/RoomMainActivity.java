/*
 * Main room screen, shown after binding to a room. initViews builds a MemCardPanel on top and a
 * NowSongPanel below, and registers the lower panel on the app event bus. onDestroy unregisters
 * that panel and closes the cart DAO. Each resume requests the current user's details to refresh
 * the top panel. Taps open song search, MV, song fights, play control, gifts, danmu, photo, invite
 * and mall screens. Photo, invite and mall first need UserSession.hasRoom(). The back key and the
 * title back button both open an exit confirmation instead of closing directly.
 */
package com.iflytek.room.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.iflytek.custommv.ui.MVActivity;
import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.room.interact.DanmuActivity;
import com.iflytek.room.interact.GiftActivity;
import com.iflytek.selectsong.SelectSongMainActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;
import com.iflytek.xmmusic.mall.MallActivity;
import com.iflytek.xmmusic.ui.selectphoto.PicShowPhotoJump;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;

import unnamed.AppComponent;
import unnamed.CartManager;
import unnamed.KtvHelper;
import unnamed.MemCardPanel;
import unnamed.NowSongPanel;
import unnamed.RoomDialogResultListener;
import unnamed.RoomEntryHelper;
import unnamed.RoomFinishListener;
import unnamed.UserDetailCallback;
import unnamed.UserDetailRequest;
import unnamed.UserSession;

public class RoomMainActivity extends AbsTitleRightActivity implements View.OnClickListener
{
	/**
	 * Member card panel, refreshed with user details on every resume.
	 */
	private MemCardPanel topSection;

	/**
	 * Now-song panel; it is registered on the event bus for as long as the activity lives.
	 */
	private NowSongPanel bottomSection;

	@Override
	protected void onResume()
	{
		super.onResume();
		MemCardPanel p = topSection;
		// Uses UserSession.currentUser's uid, so a user must be set by the time the screen
		// resumes.
		UserDetailRequest r = new UserDetailRequest( UserSession.currentUser.uid );
		// UserDetailCallback receives the top panel, so the fetched details land there and not on
		// the activity.
		r.ensureParams().executeAsync( new UserDetailCallback( p ) );
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		NowSongPanel np = bottomSection;
		// Balances the register call in initViews so the destroyed panel stops getting events.
		AppComponent.getInstance().eventBus.unregister( np );
		// Closes the DAO held by the CartManager singleton when this screen goes away.
		CartManager.getInstance().dao.close();
	}

	public static void start( Context c )
	{
		Intent i = new Intent( c, RoomMainActivity.class );
		// CLEAR_TOP removes any activities sitting above an existing instance of this screen in
		// the task.
		i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
		c.startActivity( i );
	}

	@Override
	protected final void initViews( View v )
	{
		topSection = new MemCardPanel( this );
		bottomSection = new NowSongPanel( this );
		NowSongPanel np = bottomSection;
		AppComponent.getInstance().eventBus.register( np );
		FrameLayout top = (FrameLayout) v.findViewById( R.id.activity_room_topSection );
		FrameLayout bottom = (FrameLayout) v.findViewById( R.id.activity_room_bottomSection );
		// -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height layout constants.
		top.addView( topSection.view, -1, -2 );
		bottom.addView( bottomSection.view, -1, -2 );
		setBackIcon( R.drawable.back );
		bindClick( R.id.activity_room_search_mTxt, v );
		bindClick( R.id.mv_btn, v );
		bindClick( R.id.activity_room_fight, v );
		bindClick( R.id.activity_room_play_control, v );
		bindClick( R.id.activity_room_gift_mTxt, v );
		bindClick( R.id.circularImg, v );
		bindClick( R.id.activity_room_danmu_mTxt, v );
		bindClick( R.id.activity_room_invite_fri_mTxt, v );
		bindClick( R.id.activity_room_to_mall_mTxt, v );
	}

	private void bindClick( int id, View v )
	{
		v.findViewById( id ).setOnClickListener( this );
	}

	@Override
	protected final String getPageName()
	{
		return "包厢绑定后主界面";
	}

	@Override
	public void onClick( View v )
	{
		switch ( v.getId() )
		{
			case R.id.activity_room_danmu_mTxt:
				DanmuActivity.launch( (Context) this );
				break;
			case R.id.circularImg:
				// Choosing a photo requires a bound room; without one the logout dialog is shown
				// instead.
				if ( UserSession.hasRoom() )
				{
					XMSelectPhotoActivity.start( this, "", new PicShowPhotoJump() );
				}
				else
				{
					KtvHelper.showLogoutDialog( this );
				}
				break;
			case R.id.activity_room_search_mTxt:
				SelectSongMainActivity.start( (Context) this );
				break;
			case R.id.activity_room_gift_mTxt:
				GiftActivity.launch( this, true );
				break;
			case R.id.mv_btn:
				MVActivity.start( (Context) this );
				break;
			case R.id.activity_room_fight:
				FightSongListActivity.startDefault( (Context) this );
				break;
			case R.id.activity_room_invite_fri_mTxt:
				// Inviting friends, like the mall below, is gated on a bound room in the same way.
				if ( UserSession.hasRoom() )
				{
					InviteFriActivity.launch( (Context) this );
				}
				else
				{
					KtvHelper.showLogoutDialog( this );
				}
				break;
			case R.id.activity_room_to_mall_mTxt:
				if ( UserSession.hasRoom() )
				{
					MallActivity.launch( (Context) this );
				}
				else
				{
					KtvHelper.showLogoutDialog( this );
				}
				break;
			case R.id.activity_room_play_control:
				PlayControlActivity.start( (Context) this );
				break;
		}
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// The back key opens the exit confirmation and consumes the event; other keys are passed
		// on to the superclass.
		if ( keyCode == KeyEvent.KEYCODE_BACK )
		{
			showExitConfirm();
			return true;
		}
		return super.onKeyDown( keyCode, event );
	}

	private void showExitConfirm()
	{
		// The dialog is shown with a RoomDialogResultListener and a RoomFinishListener, both bound
		// to this activity, and a true flag.
		RoomEntryHelper helper = new RoomEntryHelper( this );
		helper.show( new RoomDialogResultListener( this ), new RoomFinishListener( this ), true );
	}

	@Override
	protected final boolean hasBackButton()
	{
		// Showing the confirmation here makes the title bar's back button behave like the hardware
		// back key.
		showExitConfirm();
		return true;
	}

	@Override
	protected final void initRightViews( View v )
	{
	}

	@Override
	protected final boolean isRightVisible()
	{
		return true;
	}

	@Override
	protected final int getRightLayoutId()
	{
		// The right-hand title slot inflates loading_layout, and tapping it opens
		// NewKFriendMsgActivity.
		return R.layout.loading_layout;
	}

	@Override
	protected final void onRightClick()
	{
		Intent intent = new Intent( this, NewKFriendMsgActivity.class );
		startActivity( intent );
	}

	@Override
	protected final int getContentLayoutId()
	{
		return R.layout.activity_room_main;
	}

	@Override
	protected final String getTitleText()
	{
		// With no current room, the screen finishes itself and returns a null title.
		if ( UserSession.currentRoom == null )
		{
			finish();
			return null;
		}
		return UserSession.currentRoom.roomName;
	}
}
