/*
 * Builds and drives the right-hand side menu: a ListView whose rows come from an ordered list of
 * menu item objects, with extra entries inserted once the user is logged in. The items are created
 * and the fragment registers on the application event bus in onAttach, and the list view and
 * adapter are set up in initContentView. Each onResume refreshes the profile and binding rows,
 * requests fresh user detail from the server and adds the logged-in entries. Network callbacks and
 * the UI handler reach back in through the public static accessors. Coin change events and the
 * host activity's listener keep the coin row current until onDetach undoes both registrations.
 */
package com.iflytek.ui.fragment.menu;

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
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.BadgeMenuItem;
import unnamed.CoverMenuItem;
import unnamed.EmptyMenuItem;
import unnamed.FaceUtils;
import unnamed.FindFriendMenuItem;
import unnamed.AppServerClient;
import unnamed.LocationManager;
import unnamed.LoginMenu;
import unnamed.MenuItem;
import unnamed.MyProfileView;
import unnamed.PhotoCallback;
import unnamed.RedPackMenu;
import unnamed.SettingMenu;
import unnamed.ShareBindMenuItem;
import unnamed.SignedRequest;
import unnamed.SnsCheckCallback;
import unnamed.StringUtils;
import unnamed.RightMenuUiHandler;
import unnamed.MenuUserDetailCallback;
import unnamed.UserPhotoSection;
import unnamed.UserSession;
import unnamed.MenuAdapter;

public class RightMenuFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {

    public MyProfileView userInfoItem;
    public BadgeMenuItem singerItem;
    public CoverMenuItem historyItem;
    public ShareBindMenuItem snsBindItem;
    public LoginMenu feedbackItem;
    public EmptyMenuItem myMvItem;
    public UserPhotoSection coinItem;
    public RedPackMenu orderItem;

    /**
     * Ordered rows of the menu; onItemClick treats a clicked list position as an index into this
     * list.
     */
    public List<MenuItem> menuItems;

    public MenuAdapter menuAdapter;

    private ListView listView;

    /**
     * Bound to the main looper, so messages it handles run on the UI thread whichever thread posts
     * them.
     */
    public Handler uiHandler = new RightMenuUiHandler(this, Looper.getMainLooper());
    /**
     * Guards updateMenuItems so the logged-in entries are inserted at most once; nothing in this
     * class sets it back to false.
     */
    public boolean itemsAdded = false;
    /**
     * Count of userDetail requests sent since the last onResume, which resets it to zero;
     * loadUserDetail adds one per request and getPendingRequests exposes it.
     */
    private int pendingRequests = 0;

    /**
     * The static methods below let other classes read private state of a given fragment or call
     * its private methods.
     */
    public static MenuAdapter getMenuAdapter(RightMenuFragment fragment) {
        return fragment.menuAdapter;
    }

    public static List getMenuItems(RightMenuFragment fragment) {
        return fragment.menuItems;
    }

    public static int getPendingRequests(RightMenuFragment fragment) {
        return fragment.pendingRequests;
    }

    public static void reloadUserDetail(RightMenuFragment fragment) {
        fragment.loadUserDetail();
    }

    /**
     * isFinished, hasFinished, isClosed and isDone all return the same detached flag.
     */
    public static boolean isFinished(RightMenuFragment fragment) {
        return fragment.detached;
    }

    /**
     * 未取得uid的平台向服务器查询绑定状态
     */
    public static void syncSnsBindState(RightMenuFragment fragment) {
        // Does nothing when logged out. A platform with a stored uid only has its icon updated
        // locally, and the adapter is refreshed once after both platforms are handled.
        if (FaceUtils.isLoggedIn()) {
            if (StringUtils.isNotEmpty(UserSession.currentUser.qq_uid)) {
                fragment.snsBindItem.updateQqIcon(UserSession.currentUser.qq_uid);
            } else {
                fragment.checkSnsBind("QQ");
            }
            if (StringUtils.isNotEmpty(UserSession.currentUser.sina_uid)) {
                fragment.snsBindItem.updateSinaIcon(UserSession.currentUser.sina_uid);
            } else {
                fragment.checkSnsBind("SINA");
            }
            fragment.menuAdapter.notifyDataSetChanged();
        }
    }

    public static boolean hasFinished(RightMenuFragment fragment) {
        return fragment.detached;
    }

    public static boolean isClosed(RightMenuFragment fragment) {
        return fragment.detached;
    }

    public static BadgeMenuItem getSingerItem(RightMenuFragment fragment) {
        return fragment.singerItem;
    }

    public static void refreshMenuItems(RightMenuFragment fragment) {
        fragment.updateMenuItems();
    }

    public static ShareBindMenuItem getSnsBindItem(RightMenuFragment fragment) {
        return fragment.snsBindItem;
    }

    public static boolean isDone(RightMenuFragment fragment) {
        return fragment.detached;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // All items are built here, but only four rows start in the list: profile, singer,
        // find-friend and settings; the rest wait for updateMenuItems.
        menuItems = new ArrayList<MenuItem>();
        userInfoItem = new MyProfileView(this.activity);
        singerItem = new BadgeMenuItem();
        historyItem = new CoverMenuItem();
        snsBindItem = new ShareBindMenuItem();
        feedbackItem = new LoginMenu();
        myMvItem = new EmptyMenuItem();
        coinItem = new UserPhotoSection(this.activity, new PhotoCallback(this));
        orderItem = new RedPackMenu();

        menuItems.add(userInfoItem);
        menuItems.add(singerItem);
        menuItems.add(new FindFriendMenuItem());
        menuItems.add(new SettingMenu());

        // Paired with the unregister in onDetach; while registered, onEventMainThread receives
        // coin change events.
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host must be a HomeFragmentActivity; coinItem stays registered with it until
        // onDetach removes it.
        super.onActivityCreated(savedInstanceState);
        ((HomeFragmentActivity) activity).addListener(coinItem);
    }

    /**
     * 初始化UI
     * @param root
     * @param inflater
     */
    @Override
    public final void initContentView(View root, LayoutInflater inflater) {
        listView = (ListView) root.findViewById(R.id.menu_list);
        // Over-scroll mode exists from API level 9, so the call is skipped on older devices.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // The adapter is created here, so updateMenuItems, syncSnsBindState and onEventMainThread,
        // which all notify it, need this method to have run first.
        menuAdapter = new MenuAdapter(this);
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.right_fragment_menu_layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The clicked row's item handles the click itself, given the host activity cast to
        // HomeFragmentActivity.
        menuItems.get(position).onClick((HomeFragmentActivity) activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before loadUserDetail so the count covers only requests from this resume.
        pendingRequests = 0;
        userInfoItem.refresh();
        snsBindItem.updateBindState();
        loadUserDetail();

        updateMenuItems();
    }

    private void updateMenuItems() {
        // Insert indexes assume the four starting rows. Trace: [profile, singer, find, settings]
        // becomes [profile, coin, singer, find, settings] after add(1), then history lands at 3
        // and order at 5, giving [profile, coin, singer, history, find, order, settings], and the
        // last three are appended for ten rows. Each insert shifts later indexes, so the order of
        // these calls matters.
        if(FaceUtils.isLoggedIn() && !itemsAdded) {
            itemsAdded = true;
            menuItems.add(1, coinItem);
            menuItems.add(3, historyItem);
            menuItems.add(5, orderItem);
            menuItems.add(myMvItem);
            menuItems.add(snsBindItem);
            menuItems.add(feedbackItem);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拉取个人中心数据
     */
    public void loadUserDetail() {
        // Sends nothing when logged out. The request carries the user's uid and the current
        // coordinates from LocationManager, so currentLocation must be set; the reply goes to
        // MenuUserDetailCallback with this fragment.
        if(FaceUtils.isLoggedIn()) {
            pendingRequests++;
            SignedRequest request = new SignedRequest("userDetail");
            request.putString("uid", String.valueOf(UserSession.currentUser.uid));
            request.putDouble("longitude", LocationManager.getInstance()
                    .currentLocation.getLongitude());
            request.putDouble("latitude", LocationManager.getInstance()
                    .currentLocation.getLatitude());
            AppServerClient.send(request, new MenuUserDetailCallback(this));
        }
    }

    private void checkSnsBind(String table) {
        // table names the platform, "QQ" or "SINA" as passed by syncSnsBindState; the server is
        // asked to CHECK the current user's binding, and SnsCheckCallback receives the platform
        // name along with the reply.
        SignedRequest request = new SignedRequest("snsBind");
        request.putString("source", table);
        request.putString("op", "CHECK");
        request.putString("uid", String.valueOf(UserSession.currentUser.uid));
        AppServerClient.send(request, new SnsCheckCallback(this, table));
    }

    @Override
    public void onDetach() {
        // Undoes both registrations made in onAttach and onActivityCreated.
        super.onDetach();
        ((HomeFragmentActivity) activity).removeListener(coinItem);
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    public void onEventMainThread(CoinChangeEventMsg event) {
        // A null event is ignored; otherwise the profile row reloads and the list redraws so the
        // rows reflect the coin change.
        if(event != null) {
            userInfoItem.refresh();
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final String getPageName() {
        return "右侧边栏";
    }
}
