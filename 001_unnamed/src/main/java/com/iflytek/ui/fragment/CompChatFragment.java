/*
 * Shows the chat page for the user's current KTV room, or a login prompt with room-entry actions
 * when UserSession has no room. Lifecycle callbacks drive the page: onAttach registers with two
 * event buses and creates the TabDialog, and onResume rebuilds the view and asks for the song now
 * playing. onStop and onDetach clear the current ChatPresenter, and onDetach also unregisters from
 * both buses. A ChatPresenter is built the first time a room exists, and its view goes into
 * chatFrame; its placeholder visibility decides whether chatView and the back key are handled
 * here. A ViewPager of four icon pages records the selected page in curIndex, which the static
 * accessors let other classes read and change.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.data.guessgame.NowSongData;
import com.iflytek.offlinektv.gift.BarrageActivity;
import com.iflytek.offlinektv.gift.BarrageSendMsg;
import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.utils.EditUserPhotoUtils.PhotoUploadType;
import com.iflytek.xmmusic.activitys.BoxTopicActivity;
import com.iflytek.xmmusic.activitys.CompUserActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.views.CircleImageView;
import com.torbevo.kalaok.views.CircleImageView2;
import com.torbevo.kalaok.widget.indicator.IconPageIndicator;

import java.lang.reflect.Field;

import unnamed.ActivityResultListener;
import unnamed.AppComponent;
import unnamed.BackKeyHandler;
import unnamed.ChatHandler;
import unnamed.ChatNowSongCallback;
import unnamed.ChatPresenter;
import unnamed.DateUtils;
import unnamed.EventBusHolder;
import unnamed.FaceUtils;
import unnamed.FixedSpeedScroller;
import unnamed.CompChatPagerAdapter;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.LayoutReadyListener;
import unnamed.LoginCheckThread;
import unnamed.LoginRoomCallback;
import unnamed.PageIndicator;
import unnamed.PhotoEditCallback;
import unnamed.RoomCreateCallback;
import unnamed.RoomEnterCallback;
import unnamed.RoomEntryHelper;
import unnamed.TabDialog;
import unnamed.UserSession;

/**
 * 包厢聊天页面
 */
public class CompChatFragment extends BaseMainTitleFragment implements View.OnClickListener, OnPageChangeListener, ActivityResultListener, BackKeyHandler {
    /**
     * Created only in refreshView, and only once a room exists; until then it stays null, which is
     * why most lifecycle callbacks check it before use.
     */
    private ChatPresenter chatManager;
    /**
     * Made visible or hidden opposite to the presenter's placeholder; this is the chatView layout
     * child, not the view the presenter creates.
     */
    public View chatView;
    private View emptyStateView, noticeView, loggedInView;
    @Deprecated
    private TextView topicText;
    private ViewPager viewPager;
    private CompChatPagerAdapter pagerAdapter;
    private PageIndicator pageIndicator;
    /**
     * One default icon resource per page; initPageIcons sets every entry to ic_icon_default_small.
     */
    private int pageIconIds[];
    /**
     * One ImageView per entry of pageImageResIds, built once and handed to CompChatPagerAdapter.
     */
    private ImageView[] pageImages;
    private int[] pageImageResIds;
    /**
     * Index of the selected pager page, updated by onPageSelected and the static accessors and
     * carried through saved instance state under "curIndex".
     */
    private int curIndex = 0;
    /**
     * True from onStop until the next onResume; while it is true, refreshView neither shows the
     * presenter nor registers this fragment with the host activity.
     */
    private boolean isStopped = false;
    /**
     * Set in onAttach and cleared in onDetach; other classes read it through isAttached(fragment).
     */
    private boolean isAttached = true;
    private View groupPanel, shareView;
    private TextView ubdTitleText, ubdMessageText;
    private TextView systemNameText, roomNameText, systemNameSubText;
    private CircleImageView systemAvatarView, systemAvatarViewAlt;
    private FrameLayout chatContainer;
    private Button actionButton;
    private FixedSpeedScroller fixedScroller;
    /**
     * Created once in onAttach and reused across reattachments; the music action shows it, and
     * onPause dismisses it only when there is no room.
     */
    private TabDialog soundPlayer;
    private View loginPromptView;
    private CircleImageView2 userAvatarViewAlt;
    @Deprecated
    private TextView userCenterText;
    private CircleImageView2 userAvatarView;
    private TextView musicText;
    private TextView photoText;
    private TextView barrageText;
    /**
     * ChatHandler bound to this fragment, exposed to other classes through getHandler.
     */
    private Handler handler = new ChatHandler(this);

    /**
     * Static entry points give other classes access to private refresh logic and to curIndex,
     * pageImages and handler; incrementCurrentIndex adds one with no check against the page count.
     */
    public static void callRefreshView(CompChatFragment fragment) {
        fragment.refreshView();
    }

    public static boolean isAttached(CompChatFragment fragment) {
        return fragment.isAttached;
    }

    public static int getCurrentIndex(CompChatFragment fragment) {
        return fragment.curIndex;
    }

    public static void resetCurrentIndex(CompChatFragment fragment, int index) {
        fragment.curIndex = index;
    }

    public static void incrementCurrentIndex(CompChatFragment fragment) {
        fragment.curIndex++;
    }

    public static ImageView[] getPageImages(CompChatFragment fragment) {
        return fragment.pageImages;
    }

    public static Handler getHandler(CompChatFragment fragment) {
        return fragment.handler;
    }

    /**
     * 当Fragment被添加到活动的时候被执行
     *
     * @param activity 参数：activity 对象
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isAttached = true;
        // Registering with both buses is what lets onEventMainThread receive BarrageSendMsg
        // events; onDetach undoes both registrations.
        EventBusHolder.getInstance().bus.register(this);
        AppComponent.getInstance().eventBus.register(this);
        if (soundPlayer == null) {
            soundPlayer = new TabDialog(this.activity);
        }
    }

    public void onPause() {
        super.onPause();
        if (chatManager != null) {
            chatManager.onDestroyView();
        }
        if (soundPlayer != null) {

            // With a room the dialog stays open across the pause; without one it is closed.
            if (!UserSession.hasRoom()) {

                soundPlayer.dismiss();
            }

        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_comp_chat;
    }

    /**
     * 收起键盘并显示聊天界面
     */
    public final void showChatHome() {

        // Requires chatManager to be non-null, because it is used here without a check.
        DateUtils.hideKeyboard(activity);
        chatManager.setPlaceholderState(View.GONE);
        chatView.setVisibility(View.VISIBLE);

    }

    /**
     * 初始化界面控件和页卡
     *
     * @param v     参数：view 对象
     * @param infla 参数：LayoutInflater
     */
    @Override
    public final void initContentView(View v, LayoutInflater infla) {

        loginPromptView = v.findViewById(R.id.loginPromptView);
        loggedInView = v.findViewById(R.id.loggedInView);
        ubdTitleText = (TextView) v.findViewById(R.id.ubdTitleText);
        ubdMessageText = (TextView) v.findViewById(R.id.ubdMessageText);
        groupPanel = v.findViewById(R.id.groupPanelView);
        roomNameText = (TextView) v.findViewById(R.id.roomNameText);
        systemNameText = (TextView) v.findViewById(R.id.systemNameText);
        systemNameSubText = (TextView) v.findViewById(R.id.systemNameSubText);
        systemAvatarView = (CircleImageView) v.findViewById(R.id.systemAvatarView);
        systemAvatarViewAlt = (CircleImageView) v.findViewById(R.id.systemAvatarViewAlt);
        actionButton = (Button) v.findViewById(R.id.actionButton);
        chatContainer = (FrameLayout) v.findViewById(R.id.chatFrame);
        topicText = (TextView) v.findViewById(R.id.topicText);
        // The topic text opens BoxTopicActivity through onClick.
        topicText.setOnClickListener(this);
        emptyStateView = v.findViewById(R.id.emptyStateView);
        v.findViewById(R.id.chatHintText);
        userAvatarView = (CircleImageView2) v.findViewById(R.id.userAvatarView);
        userAvatarViewAlt = (CircleImageView2) v.findViewById(R.id.userAvatarViewAlt);
        noticeView = v.findViewById(R.id.dialogMessageView);
        v.findViewById(R.id.textOfFriend);
        userCenterText = (TextView) v.findViewById(R.id.userCenterText);
        musicText = (TextView) v.findViewById(R.id.musicText);
        photoText = (TextView) v.findViewById(R.id.photoText);
        barrageText = (TextView) v.findViewById(R.id.barrageText);
        chatView = v.findViewById(R.id.chatView);
        userCenterText.setOnClickListener(this);
        musicText.setOnClickListener(this);
        photoText.setOnClickListener(this);
        barrageText.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        // Must run before the adapter is created below, because CompChatPagerAdapter receives
        // pageIconIds and pageImages.
        initPageIcons();
        // The configured button title and message replace the layout text only when they are
        // non-empty; otherwise the layout defaults stay.
        if (KtvApplication.getInstance().config != null) {
            if (KtvHelper.hasLength(KtvApplication.getInstance().config.getUbdBtnTitle())) {
                ubdTitleText.setText(KtvApplication.getInstance().config.getUbdBtnTitle());
            }
            if (KtvHelper.hasLength(KtvApplication.getInstance().config.getUbdBtnMessage())) {
                ubdMessageText.setText(KtvApplication.getInstance().config.getUbdBtnMessage());
            }
        }
        viewPager = (ViewPager) v.findViewById(R.id.chatViewPager);
        pagerAdapter = new CompChatPagerAdapter(this, pageIconIds, pageImages);
        viewPager.setAdapter(pagerAdapter);
        try {
            Field scrollerField = null;
            // Replaces the ViewPager's private field named "d" with a FixedSpeedScroller through
            // reflection; if any exception occurs it is printed and the pager keeps its own value.
            scrollerField = ViewPager.class.getDeclaredField("d");
            scrollerField.setAccessible(true);
            fixedScroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            scrollerField.set(viewPager, fixedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageIndicator = (IconPageIndicator) v.findViewById(R.id.chatPageIndicator);
        pageIndicator.setViewPager(viewPager);
        // The indicator starts at whatever curIndex holds when the view is built.
        pageIndicator.setCurrentItem(curIndex);
        pageIndicator.setOnPageChangeListener(this);
        shareView = v.findViewById(R.id.shareButton);
        shareView.setOnClickListener(this);
        // Without a room, a LoginCheckThread is started for this fragment.
        if (!UserSession.hasRoom()) {
            (new LoginCheckThread(this)).start();
        }
        // 加入登录房间按钮
        View loginButton = v.findViewById(R.id.btn_login_room);
        loginButton.setOnClickListener(this);

        DateUtils.addLayoutListener(v, chatView, new LayoutReadyListener(this));
        // Without a room, if a last-entered room number is stored, the fragment tries to check and
        // re-enter that room and reports the result to RoomEnterCallback.
        if (!UserSession.hasRoom()) {
            if (KtvHelper.hasLength(KtvHelper.getLastComeInNumber(activity))) {
                RoomEntryHelper roomEnter = new RoomEntryHelper(activity);

                roomEnter.checkRoomAndEnter(new RoomEnterCallback(this));
            }
        }
    }

    private void initPageIcons() { // 初始化页卡图标
        // 这个是一个整型数组，存放的是对应页卡的图标
        pageImageResIds = new int[]{R.drawable.ic_bulletin, R.drawable.ic_konka, R.drawable.ic_singer, R.drawable.ic_bigalbuml};
        // 这个也是一个数组对象，存放的是ImageView对象，方便直接操作，不需要再Find一遍
        pageImages = new ImageView[pageImageResIds.length];
        pageIconIds = new int[pageImageResIds.length];
        try {
            // If any ImageView fails with OutOfMemoryError, the catch block rebuilds all four
            // without images, so both arrays are always fully filled.
            for (int i = 0; i < pageImageResIds.length; i++) {
                ImageView img = new ImageView(activity);
                pageImages[i] = img;
                img.setImageResource(pageImageResIds[i]); // 设置图片
                img.setScaleType(ImageView.ScaleType.CENTER_INSIDE); // 设置缩放类型
                pageIconIds[i] = R.drawable.ic_icon_default_small; // 设置默认显示图片
            }
        } catch (OutOfMemoryError e) {
            // 内存不足时不设置图片
            for (int i = 0; i < pageImageResIds.length; i++) {
                ImageView img = new ImageView(activity);
                pageImages[i] = img;
                pageIconIds[i] = R.drawable.ic_icon_default_small; // 设置默认显示图片
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 当点击用户中心
        if (v == userCenterText) {
            startActivity(new Intent(activity, CompUserActivity.class));
            // 当点击用户音乐
        } else if (v == musicText) {
            if (FaceUtils.checkLoginOrRedirect(getActivity())) {
                soundPlayer.show();
            }

            // 当点击用户图片的时候
        } else if (v == photoText) {
            // A rapid repeat click is ignored before the login check runs.
            if (DateUtils.isFastClick()) {
                return;
            }
            if (FaceUtils.checkLoginOrRedirect(getActivity())) {
                BrowserPhotoActivity.start(activity, PhotoUploadType.PIC_SHOW, null, null, true, null);
            }
            // 弹出互动消息

        } else if (v == barrageText) {

            if (DateUtils.isFastClick()) {
                return;
            }
            if (FaceUtils.checkLoginOrRedirect(getActivity())) {
                getActivity().startActivity(new Intent(getActivity(), BarrageActivity.class));
            }
            // 点击了去唱歌按钮
        } else if (v == actionButton) {
            // This button only triggers the login check, and its result is not used.
            FaceUtils.checkLoginOrRedirect(activity);
            // 当点击进入房间
        } else if (v.getId() == R.id.btn_login_room) {

            // The cast requires the host activity to be HomeFragmentActivity.
            RoomEntryHelper helper = new RoomEntryHelper((HomeFragmentActivity) activity);
            helper.checkLoginAndEnter(new LoginRoomCallback(this), helper, false);


            // 当点击题目的时候
        } else if (v == topicText) {
            BoxTopicActivity.start(activity);
        } else if (v == titleText) {
            // Room settings open only while a room exists; otherwise a title tap does nothing.
            if (UserSession.hasRoom()) {

                KtvRoomSettingFragmentActivity.start(activity);

            }
        } else if (v == shareView) {
            RoomEntryHelper helper = new RoomEntryHelper(activity);

            // Share either enters a room or creates one, then reports to RoomCreateCallback.
            helper.enterOrCreateRoom(new RoomCreateCallback(this));
        }
    }

    /**
     * Does nothing until the presenter exists; otherwise it applies the given visibility to the
     * presenter's placeholder and always makes chatView visible.
     */
    private void hideChat(int visibility) {
        if (chatManager != null) {
            chatManager.setPlaceholderState(visibility);
            chatView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean handleBackKey(int key) {
        // Back is consumed only when the presenter's placeholder is visible: for example, VISIBLE
        // becomes GONE and the method returns true, so the activity does not go back; in every
        // other case it returns false.
        boolean consumed = false;
        // 点击返回按钮的时候
        if (key == KeyEvent.KEYCODE_BACK) {
            int visibility = chatManager == null ? View.GONE : chatManager.getPlaceholderVisibility();
            if (visibility == View.VISIBLE) {
                hideChat(View.GONE);
                consumed = true;
            }
        }
        return consumed;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 with RESULT_OK refreshes the chat when the "change" extra is true; every
        // other result, including a cancelled request 100, goes to the photo-upload handler as
        // PIC_SHOW.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data.getBooleanExtra("change", false)) {
                chatManager.refresh();
            }
        } else { // 添加图片
            EditUserPhotoUtils.getInstance().handleActivityResult(requestCode, resultCode, data, PhotoUploadType.PIC_SHOW,
                    new PhotoEditCallback(this));
        }
    }

    public void onResume() {
        // isStopped is cleared before refreshView so that the presenter is made visible and the
        // fragment registers with the activity.
        isStopped = false;
        super.onResume();
        refreshView();
        loadNowSong();
    }

    private void loadNowSong() { // 不为空时请求当前音乐
        // The request is skipped when there is no current room; otherwise it is sent
        // asynchronously with the room's ktvCode and roomCode, and the result goes to
        // ChatNowSongCallback.
        if (UserSession.currentRoom != null) {
            NowSongData data = new NowSongData("nowSong", UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode);
            data.executeAsync(new ChatNowSongCallback(this));
        }
    }

    private void refreshView() {
        // 如果当前没有房间
        if (!UserSession.hasRoom()) {
            // Without a room, all chat parts are hidden, only the login prompt is shown, and the
            // title loses its drawables.
            loggedInView.setVisibility(View.GONE);
            groupPanel.setVisibility(View.GONE);
            chatContainer.setVisibility(View.GONE);
            chatView.setVisibility(View.GONE);
            loginPromptView.setVisibility(View.VISIBLE);
            titleText.setText(activity.getString(R.string.chat_fg_my_cc));
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            loggedInView.setVisibility(View.VISIBLE);
            groupPanel.setVisibility(View.VISIBLE);
            chatContainer.setVisibility(View.VISIBLE);
            loginPromptView.setVisibility(View.GONE);

            // The presenter is built once, with the room's groupId as a string and the chatType
            // and isRoom flags set, and its view is added to chatFrame; later calls reuse it.
            if (chatManager == null) {
                chatManager = new ChatPresenter(activity, this);
                Bundle arguments = new Bundle();
                arguments.putString("groupId", String.valueOf(UserSession.currentRoom.groupId));
                arguments.putBoolean("chatType", true);
                arguments.putBoolean("isRoom", true);
                chatManager.arguments = arguments;
                LayoutInflater inflater = activity.getLayoutInflater();
                View chatView = chatManager.createView(inflater);
                chatContainer.addView(chatView);
            }
            // 展示聊天界面
            if (!isStopped) {
                chatManager.setVisible(true);
            }
            // chatView is shown only when the placeholder is not covering it.
            if (chatManager.getPlaceholderVisibility() != View.VISIBLE) {
                this.chatView.setVisibility(View.VISIBLE);
            }

            if (!isStopped) {
                HomeFragmentActivity homeActivity = (HomeFragmentActivity) activity;

                // Becomes the activity's back-key handler and a listener for activity results;
                // onDetach clears both.
                homeActivity.keyHandler = this;
                homeActivity.addListener(this);
            }

            roomNameText.setText(String.format(getString(R.string.chat_fg_show_iptv_name), UserSession.currentRoom.ktvName));
            systemNameText.setText(UserSession.currentRoom.systemName);
            systemNameSubText.setText(UserSession.currentRoom.systemName);

            // This overrides the visibilities set above: a logged-in user sees the chat container,
            // and anyone else sees the group panel with both avatars loaded, using the default
            // avatar as a fallback.
            if (FaceUtils.isLoggedIn()) {
                groupPanel.setVisibility(View.GONE);
                chatContainer.setVisibility(View.VISIBLE);
            } else {
                groupPanel.setVisibility(View.VISIBLE);
                chatContainer.setVisibility(View.GONE);
                if (UserSession.currentRoom != null) {
                    ImageLoaderHelper.getInstance().displayImage(UserSession.currentRoom.systemAvatar, systemAvatarView,
                            R.drawable.ic_ktv_default_avatar);
                    ImageLoaderHelper.getInstance().displayImage(UserSession.currentRoom.systemAvatar, systemAvatarViewAlt,
                            R.drawable.ic_ktv_default_avatar);
                }
            }
        }
    }

    public void onStop() {
        if (chatManager != null) {
            // Clears the presenter's current state before the stop, then hides the placeholder so
            // that chatView is visible when the page returns.
            ChatPresenter.clearCurrent();
        }
        isStopped = true;
        super.onStop();
        hideChat(View.GONE);
    }

    public void onDetach() {
        super.onDetach();
        // Reverses the registrations made in onAttach and refreshView; the host activity must be
        // HomeFragmentActivity.
        if (chatManager != null) {
            ChatPresenter.clearCurrent();
        }
        ((HomeFragmentActivity) activity).keyHandler = null;
        ((HomeFragmentActivity) activity).removeListener(this);
        isAttached = false;
        EventBusHolder.getInstance().bus.unregister(this);
        AppComponent.getInstance().eventBus.unregister(this);
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (chatManager != null) {
            // Releases the presenter's resources when the view goes away; the field itself keeps
            // its reference.
            chatManager.release();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 选择第几项
     *
     * @param index 参数：项目索引
     */
    @Override
    public final void onPageSelected(int index) {
        curIndex = index;
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.chat_fg_my_cc);
    }

    @Override
    protected final String getPageName() {
        return "包厢聊天";
    }

    /**
     * 存储当前的状态信息
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        // These keys must match the ones read in onViewStateRestored.
        state.putInt("curIndex", curIndex);
        state.putBoolean("isStopped", isStopped);
        if (chatManager != null) {
            chatManager.saveState(state);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            curIndex = savedInstanceState.getInt("curIndex");
            isStopped = savedInstanceState.getBoolean("isStopped");

            // The presenter's state is restored only if a presenter already exists at this point.
            if (chatManager != null) {
                chatManager.restoreState(savedInstanceState);
            }
        }
    }

    public void onEventMainThread(BarrageSendMsg msg) {

        // Forwards the barrage text to the chat presenter, which must already exist when an event
        // arrives.
        chatManager.sendMessage(msg.getMsg());
    }
}
