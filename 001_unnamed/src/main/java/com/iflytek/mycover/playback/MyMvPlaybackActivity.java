/*
 * Playback screen for one of the signed-in user's MVs. It reuses the base WebView flow but fetches
 * its detail with MvDetailRequest and shares the MV's own cover and name. The MV entity arrives as
 * a serialized intent extra and is read before the base initViews runs, so every later step can
 * use it. The visitor panel is bound and filled as on the own-cover screen, but the detail panel
 * holding it is hidden right after setup. start finishes any active playback screen and passes the
 * current user, cover id, MV name and entity.
 */
package com.iflytek.mycover.playback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.CircleImageView2;
import com.torbevo.kalaok.widget.ShareStatistics;

import unnamed.ImageLoaderHelper;
import unnamed.MvDetailRequest;
import unnamed.MyMvButtonClickListener;
import unnamed.MyMvImageLoadingListener;
import unnamed.MyMvResultCallback;
import unnamed.ShareDialog;
import unnamed.UserSession;

public class MyMvPlaybackActivity extends CoverPlaybackActivity {

	/**
	 * One listener instance serves all five avatar views.
	 */
	private View.OnClickListener visitorClickListener = new MyMvButtonClickListener(this);

	private CircleImageView2 visitorAvatar1;
	private CircleImageView2 visitorAvatar2;
	private CircleImageView2 visitorAvatar3;
	private CircleImageView2 visitorAvatar4;
	private CircleImageView2 visitorAvatar5;
	private RelativeLayout emptyLayout;
	private LinearLayout visitorsLayout;

	private MyMvListInnerEntity myMvEntity;

	public static CircleImageView2 getVisitorAvatar1(MyMvPlaybackActivity activity) {
		return activity.visitorAvatar1;
	}

	public static void openVisitorProfile(MyMvPlaybackActivity activity, int visitorIndex) {
		// Indices past the visitor list are ignored, so a tap on an avatar without a visitor does
		// nothing.
		if (activity.worksDetail != null && activity.worksDetail.getVisit() != null && activity.worksDetail.getVisit().size() > visitorIndex) {
			TaUserCenterActivity.start(activity, activity.worksDetail.getVisit().get(visitorIndex).getUid());
		}
	}

	public static CircleImageView2 getVisitorAvatar2(MyMvPlaybackActivity activity) {
		return activity.visitorAvatar2;
	}

	public static CircleImageView2 getVisitorAvatar3(MyMvPlaybackActivity activity) {
		return activity.visitorAvatar3;
	}

	public static CircleImageView2 getVisitorAvatar4(MyMvPlaybackActivity activity) {
		return activity.visitorAvatar4;
	}

	public static CircleImageView2 getVisitorAvatar5(MyMvPlaybackActivity activity) {
		return activity.visitorAvatar5;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets a fixed MV title instead of the cover-playback title.
		setTitleText("MV播放");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.mycover_playback_bottom_layout;
	}

	@Override
	protected final void fillDetail(WorksDetailData data) {

		// With a null or empty visitor list, the empty layout replaces the visitor row.
		if (worksDetail == null || worksDetail.getVisit() == null || worksDetail.getVisit().size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			visitorsLayout.setVisibility(View.GONE);
		}

		// Only the first five visitors are shown; later entries are skipped.
		for (int i = 0; worksDetail != null && worksDetail.getVisit() != null && i < worksDetail.getVisit().size(); i++) {
			if (i == 0) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(), visitorAvatar1, R.drawable.person_def_icon);

			} else if (i == 1) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(), visitorAvatar2, R.drawable.person_def_icon);
			} else if (i == 2) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(), visitorAvatar3, R.drawable.person_def_icon);

			} else if (i == 3) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(), visitorAvatar4, R.drawable.person_def_icon);

			} else if (i == 4) {
				ImageLoaderHelper.getInstance().displayImage(worksDetail.getVisit().get(i).getAvatar(), visitorAvatar5, R.drawable.person_def_icon);
			}

		}
	}

	@Override
	protected final void initViews(View parent) {
		// Read before super.initViews, which starts loadDetail, so onRightClick and shareCover
		// always find the entity.
		myMvEntity = (MyMvListInnerEntity) getIntent().getSerializableExtra("myMvEntityKey");
		super.initViews(parent);
		// Hidden after the base class has inflated the bottom layout into it and initContent has
		// bound its views.
		parent.findViewById(R.id.detail_panel).setVisibility(View.GONE);
	}

	@Override
	protected final void initContent(View view) {
		// Called from the base initViews before the detail request starts.
		emptyLayout = (RelativeLayout) view.findViewById(R.id.layout_empty);
		visitorsLayout = (LinearLayout) view.findViewById(R.id.layout_visitors);
		visitorAvatar1 = (CircleImageView2) view.findViewById(R.id.miv_icon1);
		visitorAvatar2 = (CircleImageView2) view.findViewById(R.id.miv_icon2);
		visitorAvatar3 = (CircleImageView2) view.findViewById(R.id.miv_icon3);
		visitorAvatar4 = (CircleImageView2) view.findViewById(R.id.miv_icon4);
		visitorAvatar5 = (CircleImageView2) view.findViewById(R.id.miv_icon5);
		visitorAvatar1.setOnClickListener(visitorClickListener);
		visitorAvatar2.setOnClickListener(visitorClickListener);
		visitorAvatar3.setOnClickListener(visitorClickListener);
		visitorAvatar4.setOnClickListener(visitorClickListener);
		visitorAvatar5.setOnClickListener(visitorClickListener);
	}

	/**
	 * The entity must be non-null, since its name is read for the "songName" extra. The entity is
	 * then stored whole so that initViews can read it back with getSerializableExtra.
	 */
	public static void start(Context context, int coverId, MyMvListInnerEntity myMvListInnerEntity) {
		if (activeInstance != null) {
			activeInstance.finish();
			activeInstance = null;
		}
		UserInfo myInfo = UserSession.currentUser;
		Intent intent = new Intent(context, MyMvPlaybackActivity.class);
		intent.putExtra("userinfo", myInfo);
		intent.putExtra("CoverId", coverId);
		intent.putExtra("songName", myMvListInnerEntity.getName());
		intent.putExtra("myMvEntityKey", myMvListInnerEntity);
		context.startActivity(intent);
	}

	@Override
	protected final void loadExtra() {

	}

	@Override
	public final void loadDetail() {
		// Replaces the cover request with the "myMvDetail" request; the reply is handled by
		// MyMvResultCallback.
		new MvDetailRequest("myMvDetail", coverId).executeAsync(new MyMvResultCallback(this));
	}

	@Override
	protected final void onRightClick() {
		// Loads the MV cover image rather than the user's avatar for the shared bitmap.
		ImageLoaderHelper.getInstance().loadImage(myMvEntity.getCover(), new MyMvImageLoadingListener(this));
	}

	@Override
	public final void shareCover(Bitmap bitmap) {
		try {

			// The title is the MV name and the text is formatted with songName, which start set to
			// that same name. The link still comes from worksDetail, so a failure before the
			// detail loads is caught below.
			this.shareManager.setShareData(bitmap, this.myMvEntity.getCover(), myMvEntity.getName(),

			String.format(getString(R.string.mv_share_text_format), songName), this.worksDetail.getUrl());

			ShareDialog shareDialog = new ShareDialog(this, this.shareManager);

			// Uses the same share statistics type as covers, keyed by coverId.
			ShareStatistics statistics = new ShareStatistics(ShareStatistics.EShareType.CoverDetail);
			statistics.contentId = String.valueOf(this.coverId);
			shareDialog.shareStatistics = statistics;
			shareDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
