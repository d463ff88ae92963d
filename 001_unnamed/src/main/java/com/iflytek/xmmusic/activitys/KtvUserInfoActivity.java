/*
 * Shows another user's profile. start passes a serialized person record; initViews fills the views
 * from it at once and also starts UserInfoLoadTask in the background while a loading dialog shows.
 * Public static getters and setters let the separate callback and task classes read and write this
 * activity's private fields, such as personInfo, userInfo, relationType and the follow flags. Each
 * load step reports through notifyLoadStepDone, and the title progress bar hides once the counter
 * reaches two. Clicks lead to following, chat, friend lists, photos, covers and a block/report
 * sheet, and finish returns the latest relation type to the caller.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.mycover.CoverListActivity;
import com.iflytek.ui.base.ComAppsettingWebActivity;
import com.iflytek.ui.kfriend.KfriendActivity;
import com.iflytek.usr.ui.FootMarkFragment;
import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.entitys.PhotoInfo;
import com.torbevo.kalaok.entitys.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActionSheet;
import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.AppServerClient;
import unnamed.IndexedClickListener;
import unnamed.KtvHelper;
import unnamed.LoadingDialogHelper;
import unnamed.NetworkMonitor;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.TaskRunner;
import unnamed.BlockOrReportCallback;
import unnamed.UserChatOpenListener;
import unnamed.UserFollowCallback;
import unnamed.UserInfoLoadTask;
import unnamed.UserOptionListener;
import unnamed.UserSession;

/**
 * KTV用户信息页面
 */
public class KtvUserInfoActivity extends AbsTitleActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 关闭、更多、进度条
     */
    private Button closeButton, moreButton;
    /**
     * Title-bar spinner that stays visible until hideProgressIfDone has counted two finished load
     * steps.
     */
    private ProgressBar progressBar;

    /**
     * 关注按钮
     */
    private TextView followText, chatText;
    /**
     * Shows the woman icon when personInfo.sex is 0 and the man icon for any other value.
     */
    private ImageView sexIcon;
    /**
     * Holds the follow and chat controls; it starts hidden and updateFollowButton shows it only on
     * another user's profile.
     */
    private View followLayout;

    /**
     * 用户数据
     */
    private KtvPersosnInfo personInfo;
    /**
     * Read from the boolean "tag" extra; when true, onResume hides the more button whatever the
     * login state.
     */
    private boolean fromTag;
    /**
     * Copied from personInfo.type each time the views are filled; finish sends it back as the
     * "type" result extra.
     */
    private String relationType;
    /**
     * nameText shows the username from the intent; the other fields are filled from personInfo by
     * onLoginFailed.
     */
    private TextView nameText, expText, kCoinText, rangeText, signText,
            birthdayText, ageText;

    /**
     * 用户头像
     */
    private ImageView bgAvatarImage, avatarImage;

    /**
     * 图标大小
     */
    private int iconSize = 72;

    /**
     * 加载控件
     */
    private LoadingDialogHelper loadingDialog;

    /**
     * 加载状态
     */
    private int loadedCount = 0;

    /**
     * 用户详情
     */
    public UserInfo userInfo;
    /**
     * 是否有关注关系
     */
    private boolean hasRelation = true;
    /**
     * Profile uid, taken from personInfo or else the "uid" extra, which reads as 0 if absent;
     * compared with the session uid and passed to the friend lists, photos and footmark fragment.
     */
    private int userId = 0;
    private String userName = null;
    /**
     * fromFriendsView opens the "FROM" friend list and toFriendsView opens the "TO" list.
     */
    private View fromFriendsView, toFriendsView;
    private TextView followCountText, fansCountText;
    private View photosView, coverView, expRuleView;
    private TextView photoCountText, worksCountText;
    /**
     * Stops a second follow request from being sent while one is still pending; onClick sets it
     * before sending.
     */
    private boolean followRequesting = false;
    /**
     * True when personInfo.type is BOTH or FOLLOW; decides whether the next follow request sends
     * op NO or YES.
     */
    private boolean following = false;

    /**
     * The static accessors below exist so that code in other classes, which gets only an activity
     * reference, can reach this activity's private state.
     */
    public static int getUserId(KtvUserInfoActivity activity) {
        return activity.userId;
    }

    public static int setLoadedCount(KtvUserInfoActivity activity, int count) {
        return activity.loadedCount = 2;
    }

    public static KtvPersosnInfo setPersonInfo(KtvUserInfoActivity activity, KtvPersosnInfo info) {
        return activity.personInfo = info;
    }

    public static UserInfo setUserInfo(KtvUserInfoActivity activity, UserInfo info) {
        return activity.userInfo = info;
    }

    public static String setRelationType(KtvUserInfoActivity activity, String type) {
        return activity.relationType = type;
    }

    /**
     * 确认对话框
     */
    public static void showConfirmDialog(KtvUserInfoActivity activity, String message,
                         IndexedClickListener listener) {
        KtvHelper.showDialogFull(activity, message, "",
                activity.getString(R.string.dialog_ok_button),
                activity.getString(R.string.dialog_cancel_button), listener, null);
    }

    public static boolean setFollowRequesting(KtvUserInfoActivity activity, boolean requesting) {
        return activity.followRequesting = false;
    }

    public static HttpResultCallback createActionCallback(KtvUserInfoActivity activity, int action) {
        // Each call builds a new BlockOrReportCallback bound to this activity and the given action
        // code.
        return new BlockOrReportCallback(activity, action);
    }

    /**
     * 以空照片补齐照片墙
     */
    public static void padPhotos(KtvUserInfoActivity activity) {
        // With no details or no photo list loaded, nothing is padded.
        if (activity.userInfo != null && activity.userInfo.photos != null) {
            byte columns = 4;
            // Pads the list up to a multiple of four: 6 photos leave remainder 2, so padCount is
            // (4 - 2) % 4 = 2 and the list grows to 8; with 8 photos padCount is (4 - 0) % 4 = 0.
            int remainder = (int) ((long) activity.userInfo.photos.size() % 4L);
            int padCount = (columns - remainder) % columns;

            for (int index = 0; index < padCount; ++index) {
                activity.userInfo.photos.add(new PhotoInfo());
            }

        }
    }

    public static boolean setFollowing(KtvUserInfoActivity activity, boolean following) {
        return activity.following = following;
    }

    public static UserInfo getUserInfo(KtvUserInfoActivity activity) {
        return activity.userInfo;
    }

    public static LoadingDialogHelper getLoadingDialog(KtvUserInfoActivity activity) {
        return activity.loadingDialog;
    }

    public static boolean hasRelation(KtvUserInfoActivity activity) {
        return activity.hasRelation;
    }

    public static KtvPersosnInfo getPersonInfo(KtvUserInfoActivity activity) {
        return activity.personInfo;
    }

    /**
     * Applies the current personInfo to the views again, for callers that have just replaced it.
     */
    public static void refreshPersonInfo(KtvUserInfoActivity activity) {
        activity.onLoginFailed();
    }

    /**
     * 根据关注关系刷新关注按钮
     */
    public static void updateFollowButton(KtvUserInfoActivity activity) {
        // Needs both UserSession.currentUser and personInfo to be non-null; on one's own profile
        // the follow controls stay hidden.
        if (activity.userId != UserSession.currentUser.uid) {
            activity.followLayout.setVisibility(View.VISIBLE);
            // Any other type, including null, counts as not following.
            activity.following = "BOTH".equals(activity.personInfo.type)
                    || "FOLLOW".equals(activity.personInfo.type);
            int drawableId = activity.following ? R.drawable.attention_sel
                    : R.drawable.attention_nor;
            Drawable drawable = activity.getResources().getDrawable(drawableId);
            // setCompoundDrawables draws the drawable at its current bounds, so the bounds must be
            // set first; here they form an iconSize square.
            drawable.setBounds(0, 0, activity.iconSize, activity.iconSize);
            activity.followText.setCompoundDrawables(null, drawable,
                    null, null);
            activity.followText
                    .setText(activity.following ? R.string.following_state
                            : R.string.follow_user_action);
        } else {
            activity.followLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Each finished load step calls this; the call that brings the count to two hides the progress
     * bar.
     */
    public static void notifyLoadStepDone(KtvUserInfoActivity activity) {
        activity.hideProgressIfDone();
    }

    public static boolean isFollowing(KtvUserInfoActivity activity) {
        return activity.following;
    }

    public static int getIconSize(KtvUserInfoActivity activity) {
        return activity.iconSize;
    }

    public static TextView getFollowText(KtvUserInfoActivity activity) {
        return activity.followText;
    }

    /**
     * Puts the record under "data" and the flag under "haveRelation", the keys that initViews
     * reads back.
     */
    public static void start(Context context, Serializable data, boolean haveRelation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("haveRelation", haveRelation);
        Intent intent = new Intent();
        intent.setClass(context, KtvUserInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Copies the displayable personInfo fields into the bound views; it needs personInfo to be
     * non-null and initViews to have run first.
     */
    private void onLoginFailed() {

        if (this.personInfo.sex == 0) {
            this.sexIcon.setImageResource(R.drawable.woman_icon);
        } else {
            this.sexIcon
                    .setImageResource(R.drawable.man_icon);
        }

        this.expText.setText(String.valueOf(this.personInfo.exp));
        this.kCoinText.setText(String.valueOf(this.personInfo.kCoin));
        // A null range shows the distance_unknown text; the string shown is the range, then " | ",
        // then the formatted gisUpdate time.
        String range = this.personInfo.range == null ? this
                .getString(R.string.distance_unknown) : this.personInfo.range;
        this.rangeText.setText(range + " | "
                + DateUtils.formatDateTime(this.personInfo.gisUpdate));
        this.signText.setText(KtvHelper
                .hasLength(this.personInfo.sign) ? this.personInfo.sign
                : this.getString(R.string.default_signature));
        // The birthday is held in seconds and multiplied by 1000 for Date, so 1,000 becomes
        // 1,000,000 ms; zero or a negative value shows the not-set text and hides the age line.
        if (this.personInfo.birthday > 0L) {
            this.birthdayText.setText(""
                    + DateUtils.formatDate(new Date(
                    this.personInfo.birthday * 1000L)));
            this.ageText.setText(DateUtils.formatDateTime(DateUtils
                    .toDate(this.personInfo.birthday * 1000L)));
            this.ageText.setVisibility(View.VISIBLE);
        } else {
            this.birthdayText.setText(R.string.birthday_not_set);
            this.ageText.setVisibility(View.GONE);
        }

        // With no avatar URL the default person icon is shown and the background image is not
        // loaded.
        if (KtvHelper.hasLength(this.personInfo.avatar)) {
            DateUtils.loadAvatarImage(this.avatarImage, this.bgAvatarImage,
                    this.personInfo.avatar, R.drawable.morentouxiang);
        } else {
            this.avatarImage
                    .setImageResource(R.drawable.person_def_icon);
        }

        this.followCountText.setText(Integer.toString(this.personInfo.follow));
        this.fansCountText.setText(Integer.toString(this.personInfo.fans));
        this.photoCountText.setText(String.valueOf(this.personInfo.photoCount));
        this.worksCountText
                .setText(String.valueOf(this.personInfo.worksCount));
        // Keeps relationType in step with the record just shown, so finish reports it.
        this.relationType = this.personInfo.type;
    }

    /**
     * Synchronized so that the increment and the threshold check run as one step even if two load
     * steps report at the same time.
     */
    private synchronized void hideProgressIfDone() {
        ++this.loadedCount;
        if (this.loadedCount >= 2) {
            this.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View clickView) {
        // Follow toggle: the login check comes first, then the self and network checks, and the
        // request last.
        if (clickView == this.followText) {
            if (!FaceUtils.checkLoginOrRedirect(this)) {
                return;
            }

            if (this.personInfo != null) {
                if (this.personInfo.uid == UserSession.currentUser.uid) {
                    FaceUtils.showToastResource(R.string.cannot_follow_self);
                } else if (!NetworkMonitor.getInstance().isAvailable()) {
                    FaceUtils.showToastResource(R.string.network_unavailable_tip);
                } else {
                    // The wait dialog is shown before the pending check, while the request itself
                    // goes out only when followRequesting is false.
                    this.loadingDialog.setMessage(this.getString(R.string.progress_please_wait));
                    this.loadingDialog.show();
                    if (!this.followRequesting) {
                        this.followRequesting = true;
                        SignedRequest request = new SignedRequest("follow");
                        request.putInt("from", UserSession.currentUser.uid);
                        request.putInt("to", this.personInfo.uid);
                        // Sends op NO to unfollow when already following and YES otherwise, from
                        // the session uid to the profile uid; UserFollowCallback gets the
                        // response.
                        request.putString("op", this.following ? "NO" : "YES");
                        AppServerClient.send(request, new UserFollowCallback(this));
                    }
                }
            } else {
                FaceUtils.showToastResource(R.string.user_info_not_loaded);
            }
        } else if (clickView == this.chatText) {
            if (!FaceUtils.checkLoginOrRedirect(this)) {
                return;
            }

            if (this.personInfo != null) {
                if (this.personInfo.uid == UserSession.currentUser.uid) {
                    FaceUtils.showToastResource(R.string.cannot_chat_with_self);
                } else {
                    // The chat screen is reached through UserChatOpenListener, which KtvHelper
                    // runs only if logged in.
                    KtvHelper.clickIfLoggedIn(new UserChatOpenListener(this));
                }
            } else {
                FaceUtils.showToastResource(R.string.user_info_not_loaded);
            }
        } else if (clickView == this.closeButton) {
            this.finish();
        } else if (clickView == this.moreButton) {
            // The title and icon arrays match by index: entry 0 is add to blacklist and entry 1 is
            // report.
            int[] titleIds = new int[]{R.string.menu_add_to_blacklist,
                    R.string.menu_report_user};
            int[] iconIds = new int[]{R.drawable.add_to_blacklist_icon,
                    R.drawable.jubao_icon};
            ActionSheet actionSheet = new ActionSheet(this, titleIds, iconIds,
                    new UserOptionListener(this));
            actionSheet.show();
        } else {
            // The friend lists, photos and covers each need a login; without one the login screen
            // opens.
            if (clickView == this.fromFriendsView) {
                if (!FaceUtils.isLoggedIn()) {
                    this.startActivity(new Intent(this, XMLoginActivity.class));
                } else {
                    KfriendActivity.start(this, this.userId, "FROM");
                }
            } else if (clickView == this.toFriendsView) {
                if (!FaceUtils.isLoggedIn()) {
                    this.startActivity(new Intent(this, XMLoginActivity.class));
                } else {
                    KfriendActivity.start(this, this.userId, "TO");
                }
            } else if (clickView == this.photosView) {
                if (!FaceUtils.isLoggedIn()) {
                    this.startActivity(new Intent(this, XMLoginActivity.class));
                } else {
                    UserPicActivity.launch(this, this.userId);
                }
            } else if (clickView == this.coverView) {
                if (!FaceUtils.isLoggedIn()) {
                    this.startActivity(new Intent(this, XMLoginActivity.class));
                } else {
                    CoverListActivity.start(this, userInfo);
                }
            } else if (clickView == this.expRuleView) {
                // The experience rules page opens without any login check.
                ComAppsettingWebActivity.start(this, "经验获取规则", "expInfoUrl");
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position,
                            long id) {
        // position indexes userInfo.photos, padded entries included, so userInfo must be loaded;
        // only an entry with a non-empty pic opens the viewer.
        if (!KtvHelper.isNullOrEmpty(userInfo.photos.get(position).pic)) {

            List<PhotoInfo> photoList = userInfo.photos;
            ArrayList<PhotoInfo> photos = new ArrayList<PhotoInfo>();
            // The viewer gets only the photos that have a bigPic.
            for (PhotoInfo photo : photoList) {
                if (KtvHelper.hasLength(photo.bigPic))
                    photos.add(photo);
            }


            UserPhotoActivity.start(this, photos, position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The more button shows only with a session header, a logged-in user whose uid is not 1,
        // and a loaded profile that belongs to someone else.
        if (UserSession.postHeader != null
                && UserSession.currentUser != null
                && UserSession.currentUser.uid != 1
                && this.personInfo != null
                && this.personInfo.uid != UserSession.currentUser.uid) {
            this.moreButton.setVisibility(View.VISIBLE);
        } else {
            this.moreButton.setVisibility(View.GONE);
        }


        // Applied after the check above, so a true fromTag always wins.
        if (fromTag)
            moreButton.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // Every finish, from the close button or from back, returns RESULT_OK with the current
        // relation type.
        Intent intent = new Intent();
        intent.putExtra("type", this.relationType);
        this.setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected final String getPageName() {
        return "KTV用户详情页面";
    }

    @Override
    protected final void initViews(View view) {
        setTitleBarVisible(false);

        // The extras must be present; a "data" record takes precedence over the uid and username
        // extras.
        Bundle extras = this.getIntent().getExtras();
        this.personInfo = (KtvPersosnInfo) extras.getSerializable("data");
        if (this.personInfo != null) {
            this.userId = this.personInfo.uid;
            this.userName = this.personInfo.username;
        } else {
            this.userId = extras.getInt("uid");
            this.userName = extras.getString("username");
        }
        fromTag = getIntent().getBooleanExtra("tag", false);
        // If no haveRelation flag is passed, it defaults to true.
        this.hasRelation = extras.getBoolean("haveRelation", true);
        // Replaces the default of 72 with the dip_48 dimension in pixels before any follow icon is
        // sized.
        this.iconSize = (int) this.getResources().getDimension(R.dimen.dip_48);
        this.closeButton = (Button) view.findViewById(R.id.close_button);
        this.nameText = (TextView) view.findViewById(R.id.title_text);
        this.moreButton = (Button) view.findViewById(R.id.btn_right);
        this.progressBar = (ProgressBar) view.findViewById(R.id.title_progress);
        this.bgAvatarImage = (ImageView) view
                .findViewById(R.id.ktv_user_avatar_bg);
        this.avatarImage = (ImageView) view.findViewById(R.id.ktv_user_avatar);
        this.expText = (TextView) view.findViewById(R.id.ktv_user_exp);
        this.expRuleView = view.findViewById(R.id.tv_exp_info);
        this.kCoinText = (TextView) view.findViewById(R.id.ktv_user_kcoin);
        this.birthdayText = (TextView) view.findViewById(R.id.ktv_user_birthday);
        this.ageText = (TextView) view.findViewById(R.id.user_age);
        this.rangeText = (TextView) view.findViewById(R.id.ktv_user_location);
        this.signText = (TextView) view.findViewById(R.id.ktv_user_sign);
        this.followText = (TextView) view.findViewById(R.id.ktv_user_follow);
        this.chatText = (TextView) view.findViewById(R.id.ktv_user_chat);
        this.sexIcon = (ImageView) view.findViewById(R.id.ktv_user_sex);
        this.followLayout = view.findViewById(R.id.ktv_user_layout_follow);
        this.fromFriendsView = view.findViewById(R.id.followActivity);
        this.followCountText = (TextView) view
                .findViewById(R.id.followActivity_num);
        this.toFriendsView = view.findViewById(R.id.fansActivity);
        this.fansCountText = (TextView) view
                .findViewById(R.id.fansActivity_num);
        this.photosView = view.findViewById(R.id.ll_user_photo);
        this.photoCountText = (TextView) view.findViewById(R.id.tv_photo_num);
        this.coverView = view.findViewById(R.id.ll_mycover);
        this.worksCountText = (TextView) view.findViewById(R.id.tv_mycover_num);
        this.loadingDialog = new LoadingDialogHelper(this);
        // The follow controls and the more button start hidden; updateFollowButton and onResume
        // decide later whether to show them.
        this.followLayout.setVisibility(View.GONE);
        this.moreButton.setVisibility(View.GONE);
        this.moreButton
                .setBackgroundResource(R.drawable.more);
        this.nameText.setText(this.userName);
        // A passed record is shown at once, before the background load finishes.
        if (this.personInfo != null) {
            this.onLoginFailed();
        }

        this.loadingDialog.setMessage(this.getString(R.string.loading_please_wait));
        // The loading dialog is shown just before UserInfoLoadTask is handed to TaskRunner.
        this.loadingDialog.show();
        (new TaskRunner<>()).executeWithCallback(new UserInfoLoadTask(this));
        this.followText.setOnClickListener(this);
        this.chatText.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
        this.fromFriendsView.setOnClickListener(this);
        this.toFriendsView.setOnClickListener(this);
        this.photosView.setOnClickListener(this);
        this.coverView.setOnClickListener(this);
        this.expRuleView.setOnClickListener(this);
        // The footmark fragment receives the profile uid as its "uid" argument and is added into
        // the ktv_user_footmark container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new FootMarkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        fragment.setArguments(bundle);
        transaction.add(R.id.ktv_user_footmark, fragment);
        transaction.commit();
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.ktv_user_info;
    }

    @Override
    protected final String getTitleText() {
        // No title text, since initViews hides the title bar.
        return null;
    }

}
