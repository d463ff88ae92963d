/*
 * Builds the signed-in user's side menu as a list of MenuItem rows and keeps it current. onAttach
 * creates the rows and registers the fragment on the app event bus, and initContentView binds the
 * ListView to an adapter. Each onResume refreshes the profile row, requests user details when
 * logged in, requests the works list, and inserts the activity row once after login. Server
 * replies arrive through callback objects that reach back into the fragment through the static
 * accessors at the end. onDetach undoes the result-listener and bus registrations made earlier.
 */
package com.iflytek.xmmusic.my;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iflytek.coin.entity.CoinChangeEventMsg;
import com.iflytek.menu.items.MVCoverListItem;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.xm.UnReadMsgNotify;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LocationManager;
import unnamed.MenuItem;
import unnamed.MyCoverListCallback;
import unnamed.MyFragmentHandler;
import unnamed.MyFragmentListAdapter;
import unnamed.MyFragmentRefreshCallback;
import unnamed.MyProfileView;
import unnamed.MyWorksListRequest;
import unnamed.ProfileMenuHolder;
import unnamed.RedPackMenu;
import unnamed.SignedRequest;
import unnamed.SnsBindCallback;
import unnamed.ShareBindMenuItem;
import unnamed.MyFragmentUserInfoCallback;
import unnamed.UserPhotoSection;
import unnamed.UserSession;
import unnamed.FaceUtils;
import unnamed.LoginMenu;
import unnamed.EmptyMenuItem;
import unnamed.BadgeMenuItem;
import unnamed.CoverMenuItem;

/**
 * onItemClick indexes menuItems by the clicked position, so it relies on the adapter showing rows
 * in exactly the order of menuItems.
 */
public class MyFragment
        extends BaseFragment
        implements AdapterView.OnItemClickListener {

    private ListView listView;

    /**
     * Starts as profile, coin, cover; addActivityItem later inserts the activity row at index 1,
     * shifting coin and cover down by one.
     */
    private List<MenuItem> menuItems;

    private MyFragmentListAdapter adapter;

    private MyProfileView profileItem;

    private ShareBindMenuItem snsBinder;

    private ProfileMenuHolder coinItem;

    private MVCoverListItem coverItem;

    /**
     * Set to 0 on each onResume and raised by one per user-detail request sent, so it counts only
     * the requests of the current resume; callbacks read it through getRequestCount.
     */
    private int requestCount = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        menuItems = new ArrayList<MenuItem>();
        profileItem = new MyProfileView(this.activity);
        BadgeMenuItem badgeMenuItem2 = new BadgeMenuItem();
        CoverMenuItem coverMenuItem = new CoverMenuItem();
        snsBinder = new ShareBindMenuItem();
        LoginMenu loginMenu = new LoginMenu();
        EmptyMenuItem emptyMenuItem = new EmptyMenuItem();
        // The UserPhotoSection is both a menu row and a result listener that onActivityCreated
        // adds to MainActivity; its refresh callback wraps this fragment.
        activityListener = new UserPhotoSection(this.activity, new MyFragmentRefreshCallback(this));
        RedPackMenu redPackMenu = new RedPackMenu();
        coinItem = new ProfileMenuHolder(this.activity);
        coverItem = new MVCoverListItem(MVCoverListItem.ECoverType.DEFAULT, this.activity);

        // Only three rows are added here; the activity row is inserted later, after login, by
        // addActivityItem.
        menuItems.add(profileItem);
        menuItems.add(coinItem);
        menuItems.add(coverItem);

        // Registration lets the onEventMainThread methods receive CoinChangeEventMsg and
        // UnReadMsgNotify; onDetach unregisters.
        KtvApplication.getInstance().eventBus.register(this);
    }

    /**
     * Does nothing when logged out. For QQ and then Sina, a stored uid updates the icon at once;
     * the adapter check covers calls made before initContentView has created it.
     */
    public static void bindSnsAccounts(MyFragment uiController) {
        if (FaceUtils.isLoggedIn()) {
            // an account without a bound uid is checked on the server
            if (KtvHelper.hasLength(UserSession.currentUser.qq_uid)) {
                uiController.snsBinder.updateQqIcon(UserSession.currentUser.qq_uid);
            } else {
                uiController.checkSnsBind("QQ");
            }
            if (KtvHelper.hasLength(UserSession.currentUser.sina_uid)) {
                uiController.snsBinder.updateSinaIcon(UserSession.currentUser.sina_uid);
            } else {
                uiController.checkSnsBind("SINA");
            }
            if (uiController.adapter != null) {
                uiController.adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Created in onAttach and used both as a menu row and as a listener in MainActivity's
     * resultListeners.
     */
    private UserPhotoSection activityListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity mainActivity = (MainActivity) activity;
        UserPhotoSection listener = activityListener;
        // The set is created on first use so the add cannot hit null; being a HashSet, adding the
        // same listener twice keeps one entry.
        if (mainActivity.resultListeners == null) {
            mainActivity.resultListeners = new HashSet<>();
        }
        mainActivity.resultListeners.add(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.my_layout;
    }

    @Override
    public final void initContentView(View rootView, LayoutInflater inflater) {
        listView = (ListView) rootView.findViewById(R.id.menu_list);
        // OVER_SCROLL_NEVER exists only from API level 9, hence the version check.
        if (Build.VERSION.SDK_INT >= 9) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        adapter = new MyFragmentListAdapter(this, (byte) 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuItem item = menuItems.get(position);
        item.onClick((MainActivity) activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestCount = 0;
        profileItem.refresh();
        snsBinder.updateBindState();
        loadUserDetail();
        // Requested on every resume for the current uid; MyCoverListCallback receives the list.
        AppUtils.resolveCall(new MyWorksListRequest(UserSession.currentUser.uid))
                .executeAsync(new MyCoverListCallback(this));
        addActivityItem();
    }

    // the activity entry is inserted below the profile once, after login
    private void addActivityItem() {
        if (FaceUtils.isLoggedIn()) {
            if (!itemAdded) {
                itemAdded = true;
                // Index 1 places the row directly after the profile: [profile, coin, cover]
                // becomes [profile, activity, coin, cover].
                menuItems.add(1, activityListener);
                // The adapter is null until initContentView has run, so a call before that only
                // changes the list.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sends a signed userDetail request with the uid and the longitude and latitude of the current
     * location; MyFragmentUserInfoCallback handles the reply. Nothing is sent while logged out.
     */
    private void loadUserDetail() {
        if (FaceUtils.isLoggedIn()) {
            requestCount++;
            SignedRequest request = new SignedRequest("userDetail");
            request.putString("uid", String.valueOf(UserSession.currentUser.uid));
            request.putDouble("longitude", LocationManager.getInstance().currentLocation
                    .getLongitude());
            request.putDouble("latitude", LocationManager.getInstance().currentLocation
                    .getLatitude());
            AppServerClient.send(request, new MyFragmentUserInfoCallback(this));
        }
    }

    /**
     * source is "QQ" or "SINA" as passed by bindSnsAccounts; the callback is given the same source
     * so it knows which account the CHECK reply belongs to.
     */
    private void checkSnsBind(String source) {
        SignedRequest request = new SignedRequest("snsBind");
        request.putString("source", source);
        request.putString("op", "CHECK");
        request.putString("uid", String.valueOf(UserSession.currentUser.uid));
        AppServerClient.send(request, new SnsBindCallback(this, source));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the listener that onActivityCreated added, then stops bus delivery so events no
        // longer reach this fragment.
        MainActivity mainActivity = (MainActivity) activity;
        UserPhotoSection listener = activityListener;
        if (mainActivity.resultListeners == null) {
            mainActivity.resultListeners = new HashSet<>();
        }
        mainActivity.resultListeners.remove(listener);
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    /**
     * Set only in addActivityItem and never reset here, so repeated resumes insert the activity
     * row at most once.
     */
    private boolean itemAdded;

    /**
     * A coin change redraws the profile row and the list.
     */
    public void onEventMainThread(CoinChangeEventMsg messageEvent) {
        if (messageEvent != null) {
            profileItem.refresh();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Built on the main looper; MyFragmentHandler decides what the message code sent on unread
     * notifications does.
     */
    private Handler handler = new MyFragmentHandler(this, Looper.getMainLooper());

    public void onEventMainThread(UnReadMsgNotify event) {
        handler.sendEmptyMessage(1);
    }

    @Override
    protected final String getPageName() {
        return "右侧边栏";
    }

    /**
     * These static accessors let the callback classes read and drive the fragment's private state.
     */
    public static List<MenuItem> getMenuItems(MyFragment f) {
        return f.menuItems;
    }

    public static MyFragmentListAdapter getAdapter(MyFragment f) {
        return f.adapter;
    }

    public static MyProfileView getUserInfoItem(MyFragment f) {
        return f.profileItem;
    }

    public static MVCoverListItem getCoverItem(MyFragment f) {
        return f.coverItem;
    }

    public static ShareBindMenuItem getSnsBinder(MyFragment f) {
        return f.snsBinder;
    }

    public static int getRequestCount(MyFragment f) {
        return f.requestCount;
    }

    // true once the fragment is detached: replies that arrive later are dropped
    public static boolean isDestroyed(MyFragment f) {
        return f.detached;
    }

    /**
     * Safe to repeat: the itemAdded flag still limits the insertion to one.
     */
    public static void triggerAddActivityItem(MyFragment f) {
        f.addActivityItem();
    }

    public static void triggerLoadUserDetail(MyFragment f) {
        f.loadUserDetail();
    }

}
