/*
 * Playback screen for the signed-in user's own cover, whose bottom panel shows up to five visitor
 * avatars. start finishes any active playback screen and launches this one with
 * UserSession.currentUser, the cover id and the song name. initContent binds five avatar views to
 * one shared click listener. Once the detail arrives, fillDetail either shows the empty layout or
 * loads the first five visitors' avatars. openVisitorProfile opens the profile of the visitor at a
 * given index.
 */
package com.iflytek.mycover.playback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.iflytek.usr.ui.TaUserCenterActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.CircleImageView2;

import unnamed.ImageLoaderHelper;
import unnamed.MyCoverButtonClickListener;
import unnamed.UserSession;

public class MyCoverPlaybackActivity extends CoverPlaybackActivity{

	/**
	 * One listener instance serves all five avatar views.
	 */
	private View.OnClickListener visitorClickListener = new MyCoverButtonClickListener(this);
	
	private CircleImageView2 visitorAvatar1;
	private CircleImageView2 visitorAvatar2;
	private CircleImageView2 visitorAvatar3;
	private CircleImageView2 visitorAvatar4;
	private CircleImageView2 visitorAvatar5;
	private RelativeLayout emptyLayout;
	private LinearLayout visitorsLayout;
	
 
	public static CircleImageView2 getVisitorAvatar1(MyCoverPlaybackActivity activity){
		return activity.visitorAvatar1;
	}
	
	public static void openVisitorProfile(MyCoverPlaybackActivity activity,int i){
		// Indices past the list are ignored; for example, index 3 with two visitors does nothing.
		if(activity.worksDetail!=null && activity.worksDetail.getVisit()!=null && activity.worksDetail.getVisit().size() > i){
			TaUserCenterActivity.start(activity, activity.worksDetail.getVisit().get(i).getUid());
		}
	}
	
	public static CircleImageView2 getVisitorAvatar2(MyCoverPlaybackActivity activity){
		return activity.visitorAvatar2;
	}
	
	public static CircleImageView2 getVisitorAvatar3(MyCoverPlaybackActivity activity){
		return activity.visitorAvatar3;
	}
	
	public static CircleImageView2 getVisitorAvatar4(MyCoverPlaybackActivity activity){
		return activity.visitorAvatar4;
	}
	
	public static CircleImageView2 getVisitorAvatar5(MyCoverPlaybackActivity activity){
		return activity.visitorAvatar5;
	}
	
	
	@Override
	protected final void loadExtra() {
		
	}

	@Override
	protected final int  getLayoutId() {
		return R.layout.mycover_playback_bottom_layout;
	}
	
	@Override
	protected final void fillDetail(WorksDetailData data){
		
		// With a null or empty visitor list, the empty layout replaces the visitor row.
		if(worksDetail==null || worksDetail.getVisit()==null || worksDetail.getVisit().size()==0){
			emptyLayout.setVisibility(View.VISIBLE);
			visitorsLayout.setVisibility(View.GONE);
		}
		
		// Entries beyond index 4 are skipped: with seven visitors, avatars 1 to 5 show entries 0
		// to 4, and entries 5 and 6 go unused. Avatars without a visitor keep whatever the layout
		// gives them.
		for (int i = 0; worksDetail != null && worksDetail.getVisit() != null && i < worksDetail.getVisit().size(); i++) {
			if (i == 0) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(), visitorAvatar1,
						R.drawable.person_def_icon);

			} else if (i == 1) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(),visitorAvatar2,
						R.drawable.person_def_icon);
			} else if (i == 2) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(),visitorAvatar3,
						R.drawable.person_def_icon);

			} else if (i == 3) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(), visitorAvatar4,
						R.drawable.person_def_icon);

			} else if (i == 4) {
				ImageLoaderHelper.getInstance().displayImage( worksDetail.getVisit().get(i).getAvatar(), visitorAvatar5,
						R.drawable.person_def_icon);
			}
 
		}
	}

	@Override
	protected final void initContent(View parent) {
		// Called from the base initViews before loadDetail, so these fields are bound before
		// fillDetail runs.
		emptyLayout = (RelativeLayout)parent.findViewById(R.id.layout_empty);
		visitorsLayout = (LinearLayout)parent.findViewById(R.id.layout_visitors);
		visitorAvatar1 = (CircleImageView2)parent.findViewById(R.id.miv_icon1);
		visitorAvatar2 = (CircleImageView2)parent.findViewById(R.id.miv_icon2);
		visitorAvatar3 = (CircleImageView2)parent.findViewById(R.id.miv_icon3);
		visitorAvatar4 = (CircleImageView2)parent.findViewById(R.id.miv_icon4);
		visitorAvatar5 = (CircleImageView2)parent.findViewById(R.id.miv_icon5);
		visitorAvatar1.setOnClickListener(visitorClickListener);
		visitorAvatar2.setOnClickListener(visitorClickListener);
		visitorAvatar3.setOnClickListener(visitorClickListener);
		visitorAvatar4.setOnClickListener(visitorClickListener);
		visitorAvatar5.setOnClickListener(visitorClickListener);
	}

	public static void start(Context context, int coverId,String songName) {
		// Any previous playback screen is closed first, so the shared static points at no stale
		// screen.
		if (activeInstance != null) {
			activeInstance.finish();
			activeInstance = null;
		}
		UserInfo myInfo = UserSession.currentUser;
		Intent intent = new Intent(context,
				MyCoverPlaybackActivity.class);
		intent.putExtra("userinfo", myInfo);
		intent.putExtra("CoverId", coverId);
		intent.putExtra("songName", songName);
		context.startActivity(intent);
	}
}
