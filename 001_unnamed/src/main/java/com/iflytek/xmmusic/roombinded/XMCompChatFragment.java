/*
 * Drives the room chat page in two states. With no room held, it shows an offline panel with a
 * four-image carousel and a button that enters or creates a room. Once a room is held, it builds a
 * ChatPresenter inside the chat layout and fills in the room labels. initContentView does the
 * one-time setup, and refreshView switches between the two states on every resume and when helpers
 * call it through callRefreshView. The static accessors give the helper listeners and handler in
 * the unnamed package access to the private views, the presenter, the carousel index and the
 * scroller. The fragment listens on the event bus from onAttach to onDetach so that barrage
 * messages reach the presenter.
 */
package com.iflytek.xmmusic.roombinded;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.offlinektv.gift.BarrageActivity;
import com.iflytek.offlinektv.gift.BarrageSendMsg;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.views.CircleImageView;
import com.torbevo.kalaok.views.CircleImageView2;
import com.torbevo.kalaok.widget.indicator.IconPageIndicator;

import java.lang.reflect.Field;
import java.util.HashSet;

import unnamed.ActivityResultListener;
import unnamed.AutoScrollThread;
import unnamed.BackKeyHandler;
import unnamed.ChatMessageListener;
import unnamed.ChatPageHandler;
import unnamed.ChatPagerAdapter;
import unnamed.ChatPresenter;
import unnamed.ChatStopListener;
import unnamed.ChatTouchListener;
import unnamed.DateUtils;
import unnamed.EventBusHolder;
import unnamed.FaceUtils;
import unnamed.ImageLoaderHelper;
import unnamed.InviteEnterListener;
import unnamed.KtvHelper;
import unnamed.LastRoomEnterListener;
import unnamed.PageIndicator;
import unnamed.PagerScroller;
import unnamed.RoomEntryHelper;
import unnamed.TabDialog;
import unnamed.UserSession;

/**
 * Composite chat fragment — main chat/room page with photo carousel,
 * action buttons (invite, UBD, photo show, barrage), and chat container
 */
public class XMCompChatFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, ActivityResultListener, BackKeyHandler {

    // View references
    private View offlineView;
    /**
     * Top area bound to comp_chat_top; refreshView hides it in both room states.
     */
    private View emptyView;
    private TextView ubdTitleText;
    private TextView ubdMessageText;
    /**
     * Shown only to a room holder who is not logged in; it carries the room and system name
     * labels, the system avatars and the quickLogin action button.
     */
    private View roomPanel;
    private TextView roomNameText;
    private TextView systemNameText;
    private TextView systemNameSubText;
    private CircleImageView systemAvatarImage;
    private CircleImageView systemAvatarImageAlt;
    private Button actionButton;
    /**
     * Parent to which the presenter's view is added once per view; it is visible only when a room
     * is held and the user is logged in.
     */
    private FrameLayout chatLayout;
    private View secondaryView;
    private CircleImageView2 pictureView;
    private CircleImageView2 pictureViewAlt;
    private View tertiaryView;
    private TextView ubdButton;
    private TextView photoShowButton;
    private TextView barrageButton;
    /**
     * Menu view that refreshView shows whenever the presenter's placeholder is not visible, and
     * that hideChat shows again when it hides the placeholder.
     */
    private View chatContainer;
    private View inviteView;

    // State
    private TabDialog ubdManager;
    /**
     * Carousel page index: onPageSelected sets it, helpers read and advance it through the static
     * accessors, and it is saved under curIndex.
     */
    private int currentIndex = 0;
    /**
     * Created in the constructor, so it exists before any view or attach; helpers reach it through
     * getHandler.
     */
    private Handler handler;
    private PagerScroller pagerScroller;
    private ViewPager pager;
    private PageIndicator pageIndicator;
    private ChatPagerAdapter pagerAdapter;
    private ChatPresenter chatManager;
    /**
     * True between onStop and the next onResume; while it is set, refreshView neither makes the
     * presenter visible nor registers with the host activity.
     */
    private boolean stopped = false;
    private ImageView[] pageImages;
    private int[] pageResIds;
    /**
     * Parallel to pageImages, with one indicator background per carousel page.
     */
    private int[] placeholderIds;
    /**
     * Cleared only in onDetach; helpers read it through isActive.
     */
    private boolean active = true;

    public XMCompChatFragment() {
        this.handler = new ChatPageHandler(this);
    }

    // Accessors for the helper classes in the unnamed package
    public static int resetCurrentIndex(XMCompChatFragment fragment, int index) {
        fragment.currentIndex = 0;
        return 0;
    }

    /**
     * isDestroyed, checkDestroyed and hasBeenDestroyed all return the same base-class detached
     * flag.
     */
    public static boolean isDestroyed(XMCompChatFragment fragment) {
        return fragment.detached;
    }

    public static void callRefreshView(XMCompChatFragment fragment) {
        fragment.refreshView();
    }

    public static BaseFragmentActivity getHostActivity(XMCompChatFragment fragment) {
        return fragment.activity;
    }

    public static boolean checkDestroyed(XMCompChatFragment fragment) {
        return fragment.detached;
    }

    public static ChatPresenter getChatPresenter(XMCompChatFragment fragment) {
        return fragment.chatManager;
    }

    public static boolean hasBeenDestroyed(XMCompChatFragment fragment) {
        return fragment.detached;
    }

    public static BaseFragmentActivity getAttachedActivity(XMCompChatFragment fragment) {
        return fragment.activity;
    }

    public static BaseFragmentActivity getOwnerActivity(XMCompChatFragment fragment) {
        return fragment.activity;
    }

    public static BaseFragmentActivity getParentActivity(XMCompChatFragment fragment) {
        return fragment.activity;
    }

    public static BaseFragmentActivity getContainerActivity(XMCompChatFragment fragment) {
        return fragment.activity;
    }

    public static View getChatContainer(XMCompChatFragment fragment) {
        return fragment.chatContainer;
    }

    public static View getSecondaryView(XMCompChatFragment fragment) {
        return fragment.secondaryView;
    }

    public static CircleImageView2 getPictureView(XMCompChatFragment fragment) {
        return fragment.pictureView;
    }

    public static BaseFragmentActivity getBaseActivity(XMCompChatFragment fragment) {
        return fragment.activity;
    }

    public static View getTertiaryView(XMCompChatFragment fragment) {
        return fragment.tertiaryView;
    }

    public static CircleImageView2 getPictureViewAlt(XMCompChatFragment fragment) {
        return fragment.pictureViewAlt;
    }

    public static BaseFragmentActivity getCurrentActivity(XMCompChatFragment fragment) {
        return fragment.activity;
    }

    public static boolean isActive(XMCompChatFragment fragment) {
        return fragment.active;
    }

    public static int getCurrentIndex(XMCompChatFragment fragment) {
        return fragment.currentIndex;
    }

    public static int[] getPlaceholderIds(XMCompChatFragment fragment) {
        return fragment.placeholderIds;
    }

    public static Handler getHandler(XMCompChatFragment fragment) {
        return fragment.handler;
    }

    public static PagerScroller getPagerScroller(XMCompChatFragment fragment) {
        return fragment.pagerScroller;
    }

    /**
     * Post-increment: with currentIndex 3 the caller gets 3 and the field becomes 4, and no wrap
     * to the page count is applied here.
     */
    public static int incrementCurrentIndex(XMCompChatFragment fragment) {
        return fragment.currentIndex++;
    }

    public static PageIndicator getPageIndicator(XMCompChatFragment fragment) {
        return fragment.pageIndicator;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBusHolder.getInstance();
        // Pairs with the unregister in onDetach, so BarrageSendMsg events reach onEventMainThread
        // from attach to detach.
        EventBusHolder.bus.register(this);
        // Built once per fragment instance from the base-class activity field and reused when the
        // fragment attaches again.
        if (ubdManager == null) {
            ubdManager = new TabDialog(this.activity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's onDestroyView runs on every pause, but the fragment keeps its reference
        // until its own onDestroyView releases it.
        if (chatManager != null) {
            chatManager.onDestroyView();
        }
        if (ubdManager != null && !UserSession.hasRoom()) {
            // Dismiss UBD dialog if no room
            ubdManager.dismiss();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.comp_chat_view;
    }

    @Override
    public final void initContentView(View rootView, LayoutInflater inflater) {
        this.offlineView = rootView.findViewById(R.id.not_bind_layout);
        this.emptyView = rootView.findViewById(R.id.comp_chat_top);

        // UBD title/message texts
        this.ubdTitleText = (TextView) rootView.findViewById(R.id.bind_tip1);
        this.ubdMessageText = (TextView) rootView.findViewById(R.id.bind_tip2);

        // Room panel
        this.roomPanel = rootView.findViewById(R.id.anonymousView);
        this.roomNameText = (TextView) rootView.findViewById(R.id.welcomeContent);
        this.systemNameText = (TextView) rootView.findViewById(R.id.sysName);
        this.systemNameSubText = (TextView) rootView.findViewById(R.id.sysName2);
        this.systemAvatarImage = (CircleImageView) rootView.findViewById(R.id.ktvPhoto);
        this.systemAvatarImageAlt = (CircleImageView) rootView.findViewById(R.id.ktvPhoto1);
        this.actionButton = (Button) rootView.findViewById(R.id.quickLogin);
        this.chatLayout = (FrameLayout) rootView.findViewById(R.id.comp_chat_container);

        this.secondaryView = rootView.findViewById(R.id.themeBg);
        this.pictureView = (CircleImageView2) rootView.findViewById(R.id.themeImage);
        this.pictureViewAlt = (CircleImageView2) rootView.findViewById(R.id.memberImage);
        this.tertiaryView = rootView.findViewById(R.id.memberBg);

        // Feature buttons
        this.ubdButton = (TextView) rootView.findViewById(R.id.giftll);
        this.photoShowButton = (TextView) rootView.findViewById(R.id.pic_show);
        this.barrageButton = (TextView) rootView.findViewById(R.id.chat);

        // Chat container
        this.chatContainer = rootView.findViewById(R.id.menu);

        // Set click listeners on all main buttons
        this.ubdButton.setOnClickListener(this);
        this.photoShowButton.setOnClickListener(this);
        this.barrageButton.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);

        // Initialize image arrays and pager
        initPageImages();

        // Check config for UBD button text
        KtvApplication app = KtvApplication.getInstance();
        // Config texts replace the layout's tip texts only when they are non-empty; a null config
        // leaves both texts as inflated.
        if (app.config != null) {
            if (KtvHelper.hasLength(app.config.getUbdBtnTitle())) {
                this.ubdTitleText.setText(app.config.getUbdBtnTitle());
            }
            if (KtvHelper.hasLength(app.config.getUbdBtnMessage())) {
                this.ubdMessageText.setText(app.config.getUbdBtnMessage());
            }
        }

        // Setup ViewPager with adapter
        this.pager = (ViewPager) rootView.findViewById(R.id.icon_pagers);
        // The adapter gets the arrays that initPageImages filled, so initPageImages must run
        // before this point.
        this.pagerAdapter = new ChatPagerAdapter(this, placeholderIds, pageImages);
        this.pager.setAdapter(this.pagerAdapter);

        // Reflect into ViewPager private field "d" (scroller) to install a custom scroller
        try {
            Field scroller = ViewPager.class.getDeclaredField("d");
            scroller.setAccessible(true);
            this.pagerScroller = new PagerScroller(this.pager.getContext(), new AccelerateInterpolator());
            scroller.set(this.pager, this.pagerScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Setup page indicator
        this.pageIndicator = (IconPageIndicator) rootView.findViewById(R.id.icon_indicators);
        this.pageIndicator.setViewPager(this.pager);
        this.pageIndicator.setCurrentItem(this.currentIndex);
        // The indicator passes page changes on to this fragment, which is how onPageSelected keeps
        // currentIndex in step.
        this.pageIndicator.setOnPageChangeListener(this);

        // Invite view; the carousel auto-scrolls while not in a room
        this.inviteView = rootView.findViewById(R.id.bind_tipview);
        this.inviteView.setOnClickListener(this);
        if (!UserSession.hasRoom()) {
            // The thread starts only if no room is held when the view is built, and another one
            // starts each time the view is rebuilt without a room.
            new AutoScrollThread(this, (byte) 0).start();
        }

        // This button has no field, so onClick recognises it by id rather than by identity.
        rootView.findViewById(R.id.out_room_btn).setOnClickListener(this);

        // Touch listener on chat container
        DateUtils.attachTouchListener(rootView, this.chatContainer, new ChatTouchListener(this));

        // Check if we have a cached room number and auto-enter
        if (!UserSession.hasRoom() && KtvHelper.hasLength(KtvHelper.getLastComeInNumber(this.activity))) {
            RoomEntryHelper helper = new RoomEntryHelper(this.activity);
            helper.checkRoomAndEnter(new LastRoomEnterListener(this));
        }
    }

    /**
     * Initialize photo carousel images and placeholder resources.
     */
    private void initPageImages() {
        // Drawable resources for the carousel pages
        pageResIds = new int[]{R.drawable.step_one, R.drawable.step_two, R.drawable.step_three, R.drawable.step_four};
        // All three arrays share the length of pageResIds, four, so the adapter and the indicator
        // see matching page counts.
        pageImages = new ImageView[pageResIds.length];
        placeholderIds = new int[pageResIds.length];
        try {
            for (int i = 0; i < pageResIds.length; i++) {
                ImageView view = new ImageView(this.activity);
                pageImages[i] = view;
                view.setImageResource(pageResIds[i]);
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                placeholderIds[i] = R.drawable.room_indicator_bk;
            }
        } catch (OutOfMemoryError e) {
            for (int i = 0; i < pageResIds.length; i++) {
                ImageView view = new ImageView(this.activity);
                pageImages[i] = view;
                placeholderIds[i] = R.drawable.room_indicator_bk;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the stored fields, except out_room_btn, which is
        // matched by id.
        if (view == this.ubdButton) {
            // UBD button — check login
            if (FaceUtils.checkLoginOrRedirect(getActivity())) {
                this.ubdManager.show();
            }
        } else if (view == this.photoShowButton) {
            // Taps that fall inside the fast-click window are dropped before any login check.
            if (!DateUtils.isFastClick()) {
                if (FaceUtils.checkLoginOrRedirect(getActivity())) {
                    BrowserPhotoActivity.start(this.activity, EditUserPhotoUtils.PhotoUploadType.PIC_SHOW,
                            null, null, true, null);
                }
            }
        } else if (view == this.barrageButton) {
            if (!DateUtils.isFastClick()) {
                if (FaceUtils.checkLoginOrRedirect(getActivity())) {
                    Intent intent = new Intent(getActivity(), BarrageActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        } else if (view == this.actionButton) {
            // Action button — login check
            FaceUtils.checkLoginOrRedirect(this.activity);
        } else if (view.getId() == R.id.out_room_btn) {
            RoomEntryHelper helper = new RoomEntryHelper(this.activity);
            // The helper is passed to its own checkLoginAndEnter together with false, and
            // ChatStopListener receives the outcome.
            helper.checkLoginAndEnter(new ChatStopListener(this), helper, false);
        } else if (view == this.inviteView) {
            // Invite button — enter/create room
            RoomEntryHelper helper = new RoomEntryHelper(this.activity);
            helper.enterOrCreateRoom(new InviteEnterListener(this));
        }
    }

    /**
     * Hide chat overlay by setting placeholder visibility.
     */
    private void hideChat(int visibility) {
        // Without a presenter nothing happens; otherwise the presenter's placeholder goes GONE and
        // the chat container becomes visible.
        if (this.chatManager != null) {
            this.chatManager.setPlaceholderState(View.GONE);
            this.chatContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean handleBackKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no presenter the visibility counts as GONE, so the back key is not consumed.
            int vis = this.chatManager == null ? View.GONE : this.chatManager.getPlaceholderVisibility();
            if (vis == View.VISIBLE) {
                hideChat(View.GONE);
                // Returning true tells the caller the key was consumed; a later back press falls
                // through once the placeholder is hidden.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 100 with a true "change" extra refreshes the chat. Every
        // other result, cancelled ones included, goes to EditUserPhotoUtils as a PIC_SHOW upload.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data.getBooleanExtra("change", false)) {
                this.chatManager.refresh();
            }
        } else {
            EditUserPhotoUtils.getInstance().handleActivityResult(requestCode, resultCode, data,
                    EditUserPhotoUtils.PhotoUploadType.PIC_SHOW,
                    new ChatMessageListener(this));
        }
    }

    @Override
    public void onResume() {
        // stopped is cleared before super.onResume and refreshView, so this refresh can show the
        // presenter and register with the host.
        this.stopped = false;
        super.onResume();
        refreshView();
    }

    /**
     * Refresh the chat page view based on room state.
     */
    private void refreshView() {
        // With no room held, only the offline view stays visible, whatever the login state.
        if (!UserSession.hasRoom()) {
            this.emptyView.setVisibility(View.GONE);
            this.roomPanel.setVisibility(View.GONE);
            this.chatLayout.setVisibility(View.GONE);
            this.chatContainer.setVisibility(View.GONE);
            this.offlineView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.roomPanel.setVisibility(View.VISIBLE);
            this.chatLayout.setVisibility(View.VISIBLE);
            this.offlineView.setVisibility(View.GONE);

            // The presenter is built once per view. Its arguments carry the current room's groupId
            // as a string, with chatType and isRoom both true, and they are set before createView
            // inflates the presenter's view.
            if (this.chatManager == null) {
                this.chatManager = new ChatPresenter(this.activity, this);
                Bundle args = new Bundle();
                args.putString("groupId", String.valueOf(UserSession.currentRoom.groupId));
                args.putBoolean("chatType", true);
                args.putBoolean("isRoom", true);
                this.chatManager.arguments = args;
                LayoutInflater inflater = this.activity.getLayoutInflater();
                this.chatLayout.addView(this.chatManager.createView(inflater));
            }

            if (!this.stopped) {
                this.chatManager.setVisible(true);
            }

            // Show chat container if placeholder not visible
            if (this.chatManager.getPlaceholderVisibility() != View.VISIBLE) {
                this.chatContainer.setVisibility(View.VISIBLE);
            }

            // Register with the hosting activity
            if (!this.stopped) {
                // The host must be an XMCompChatActivity. The fragment becomes its key handler and
                // joins its listener set, and the HashSet keeps repeated resumes from adding
                // duplicates.
                XMCompChatActivity act = (XMCompChatActivity) this.activity;
                act.keyHandler = this;
                XMCompChatActivity chatActivity = (XMCompChatActivity) this.activity;
                if (chatActivity.listeners == null) {
                    chatActivity.listeners = new HashSet<>();
                }
                chatActivity.listeners.add(this);
            }

            // Set room name labels
            String roomFmt = getString(R.string.room_ktv_name_format);
            this.roomNameText.setText(String.format(roomFmt, UserSession.currentRoom.ktvName));
            this.systemNameText.setText(UserSession.currentRoom.systemName);
            this.systemNameSubText.setText(UserSession.currentRoom.systemName);

            // User logged in check
            if (FaceUtils.isLoggedIn()) {
                this.roomPanel.setVisibility(View.GONE);
                this.chatLayout.setVisibility(View.VISIBLE);
            } else {
                this.roomPanel.setVisibility(View.VISIBLE);
                this.chatLayout.setVisibility(View.GONE);
                if (UserSession.currentRoom != null) {
                    ImageLoaderHelper loader = ImageLoaderHelper.getInstance();
                    loader.displayImage(UserSession.currentRoom.systemAvatar, this.systemAvatarImage, R.drawable.morentouxiang);
                    ImageLoaderHelper imageLoader = ImageLoaderHelper.getInstance();
                    imageLoader.displayImage(UserSession.currentRoom.systemAvatar, this.systemAvatarImageAlt, R.drawable.morentouxiang);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Clear singleton instance
        if (this.chatManager != null) {
            // clearCurrent is a static call, made only when this fragment holds a presenter.
            ChatPresenter.clearCurrent();
        }
        this.stopped = true;
        super.onStop();
        // hideChat runs after super.onStop, so on return the placeholder is hidden and the chat
        // container is visible.
        hideChat(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clear singleton instance
        if (this.chatManager != null) {
            ChatPresenter.clearCurrent();
        }

        // Unregister from activity
        XMCompChatActivity act = (XMCompChatActivity) this.activity;
        act.keyHandler = null;
        XMCompChatActivity chatActivity = (XMCompChatActivity) this.activity;
        if (chatActivity.listeners == null) {
            chatActivity.listeners = new HashSet<>();
        }
        chatActivity.listeners.remove(this);

        // Mark as not active
        this.active = false;

        // Unregister from EventBus
        EventBusHolder.getInstance();
        EventBusHolder.bus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.chatManager != null) {
            // The presenter is released with the view and cleared, so a later refreshView creates
            // a new one and adds its view to the new chat layout.
            this.chatManager.release();
            this.chatManager = null;
        }
    }

    // Page change callbacks
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only page selection is tracked; the two scroll callbacks above are left empty.
        this.currentIndex = position;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // curIndex and isStopped are read back in onViewStateRestored, and the presenter adds its
        // own state to the same bundle.
        outState.putInt("curIndex", this.currentIndex);
        outState.putBoolean("isStopped", this.stopped);
        if (this.chatManager != null) {
            this.chatManager.saveState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            this.currentIndex = savedInstanceState.getInt("curIndex");
            this.stopped = savedInstanceState.getBoolean("isStopped");
            // The presenter exists here only if refreshView has already run for this view;
            // otherwise its saved state is not restored.
            if (this.chatManager != null) {
                this.chatManager.restoreState(savedInstanceState);
            }
        }
    }

    public void onEventMainThread(BarrageSendMsg event) {
        // The event bus calls this on the main thread for each BarrageSendMsg while the fragment
        // is registered, and the message text goes straight to the presenter.
        this.chatManager.sendMessage(event.getMsg());
    }

    @Override
    protected final String getPageName() {
        return "包厢聊天";
    }
}
