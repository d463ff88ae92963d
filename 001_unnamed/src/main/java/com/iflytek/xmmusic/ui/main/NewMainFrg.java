/*
 * Home fragment showing a swipeable gallery of nearby KTV posters for the selected city, with
 * login, room, invite-code, membership-card, reservation and city controls. initContentView
 * registers on the event bus, binds views and calls loadData. loadData fills the gallery from the
 * cached venue list, then starts an asynchronous nearby load through NearbyCallback. Static
 * methods give helper classes access to private views and steps. showPage sets currentItem, which
 * the reserve button reads. Bus handlers react to room binding and share records, and onDestroy
 * unregisters receivers and the bus.
 */
package com.iflytek.xmmusic.ui.main;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.custom.photo3d.GalleryFlow;
import com.iflytek.memcard.BindMemCardActivity;
import com.iflytek.memcard.UnbindMemCardActivity;
import com.iflytek.room.ui.RoomMainActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.usr.ui.MyUserCenterActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.MainBindRoom;
import com.iflytek.xmmusic.activitys.SelectCityActivity;
import com.iflytek.xmmusic.invitecode.InviteCodeActivity;
import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.selectcity.CityEntity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;
import com.torbevo.kalaok.views.CircleImageView2;
import com.torbevo.kalaok.views.HintView;
import com.torbevo.kalaok.widget.ShareStatistics;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.LoginStateView;
import unnamed.LoginStateViewImpl;
import unnamed.MainActivityInitializer;
import unnamed.KtvItemClickListener;
import unnamed.NearbyCallback;
import unnamed.NearbyKtvLoader;
import unnamed.NearbyKtvPoster;
import unnamed.NearbyKtvPosterItem;
import unnamed.RefreshClickListener;
import unnamed.ShareRecordTask;
import unnamed.SpinnerSelectListener;
import unnamed.UserSession;

public class NewMainFrg extends BaseFragment implements View.OnClickListener {

    /**
     * Poster at the page last passed to showPage; a reserve click does nothing while it or its
     * poster is null.
     */
    private NearbyKtvPosterItem currentItem;
    private GalleryFlow galleryFlow;
    /**
     * Starts as an empty CityEntity and is replaced from NewMainActivity.onNewIntent. onResume
     * shows its name, and the nearby load is built from it.
     */
    public CityEntity selectedCity = new CityEntity();
    private TextView pageIndicatorView;
    private CircleImageView2 avatarView;
    private ListItemAdapter<NearbyKtvPosterItem> adapter;
    /**
     * Null when the no-argument constructor was used, as when the system recreates the fragment.
     * onResume then finishes all activities, and loadData skips the cache.
     */
    private MainActivityInitializer presenter;
    private TextView memCardView;
    private RelativeLayout cardLayout;
    private TextView ktvNameView;
    private TextView cityNameView;
    private RelativeLayout cityLayout;
    private TextView loginView;
    private TextView inviteCodeView;
    private ImageView reserveView;
    private ImageView tipView;
    private LoginStateView loginStateListener = new LoginStateViewImpl(this);
    private HintView hintView;

    public static CircleImageView2 getAvatarView(NewMainFrg frg) {
        return frg.avatarView;
    }

    public static void showPage(NewMainFrg frg, int page) {
        frg.showPage(page);
    }

    public static void showError(NewMainFrg frg, BaseResultJson json) {
        frg.showError(json);
    }

    /**
     * Always replaces the gallery contents first, so zero results still clear old posters. A null
     * or empty list then hides the gallery behind the error hint built from json.
     */
    public static void showNearbyResult(NewMainFrg frg, List list, BaseResultJson json) {
        frg.showList(list);
        if (list == null || list.size() == 0) {
            frg.showError(json);
        }
    }

    public static TextView getKtvNameView(NewMainFrg frg) {
        return frg.ktvNameView;
    }

    public static void updateMemCardText(NewMainFrg frg) {
        // A non-empty card id on the current user clears the label; no user or an empty id shows
        // the unbound text.
        if (UserSession.currentUser != null && !KtvHelper.isNullOrEmpty(UserSession.currentUser.hmCardId)) {
            frg.memCardView.setText("");
        } else {
            frg.memCardView.setText("未绑定");
        }
    }

    public static TextView getMemCardView(NewMainFrg frg) {
        return frg.memCardView;
    }

    /**
     * This and the three accessors below all return the same host activity field.
     */
    public static BaseFragmentActivity getActivity(NewMainFrg frg) {
        return frg.activity;
    }

    public static ListItemAdapter getAdapter(NewMainFrg frg) {
        return frg.adapter;
    }

    public static BaseFragmentActivity getHostActivity(NewMainFrg frg) {
        return frg.activity;
    }

    public static BaseFragmentActivity getOwnerActivity(NewMainFrg frg) {
        return frg.activity;
    }

    public static BaseFragmentActivity getContextActivity(NewMainFrg frg) {
        return frg.activity;
    }

    public NewMainFrg() {
        super();
    }

    public NewMainFrg(MainActivityInitializer presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Login button: a logged-out user goes to login. A logged-in user goes to room-number
        // input, and any room already held is cleared first.
        if (view == this.loginView) {
            MainActivityInitializer initializer = this.presenter;
            if (!FaceUtils.isLoggedIn()) {
                XMLoginActivity.start((Context) initializer.activity);
            } else if (!UserSession.hasRoom()) {
                InputRoomNumberActivity.start(initializer.activity, new MainBindRoom());
            } else {
                UserSession.clearRoom();
                InputRoomNumberActivity.start(initializer.activity,
                        new MainBindRoom());
            }
        } else if (view == this.inviteCodeView) {
            InviteCodeActivity.start((Context) this.presenter.activity);
        } else if (view == this.cardLayout) {
            // currentUser must be non-null here. A null or empty card id opens binding, otherwise
            // unbinding.
            if (KtvHelper.isNullOrEmpty(UserSession.currentUser.hmCardId)) {
                BindMemCardActivity.start((Context) this.presenter.activity);
            } else {
                UnbindMemCardActivity.start((Context) this.presenter.activity);
            }
        } else if (view == this.avatarView) {
            MainActivityInitializer initializer = this.presenter;
            if (!FaceUtils.isLoggedIn()) {
                XMLoginActivity.start((Context) initializer.activity);
            } else {
                MyUserCenterActivity.startWithFlag(initializer.activity, true);
            }
        } else if (view == this.reserveView) {
            // Reservation passes every loaded poster plus the current venue, and needs a poster
            // selected first.
            if (this.currentItem != null
                    && this.currentItem.poster != null) {
                ReserveRoomActivity.start(this.activity, this.adapter.items,
                        this.currentItem.poster.ktvInfo);
            }
        } else if (view == this.cityLayout) {
            SelectCityActivity.start((Context) this.presenter.activity);
        } else if (view == this.tipView) {
            FaceUtils.showToast("敬请期待...");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a city chosen elsewhere shows on return.
        this.cityNameView.setText(this.selectedCity.getCityName());
        if (this.presenter == null) {
            ActivityStack.getInstance().finishAll();
        } else {
            MainActivityInitializer initializer = this.presenter;
            LoginStateView stateView = this.loginStateListener;
            // A temporary user counts as logged out: the session is logged out and the logged-out
            // view shown. Only a full user returns early with the logged-in view.
            if (FaceUtils.isLoggedIn()) {
                if (!UserSession.currentUser.isTempUser()) {
                    stateView.showLoggedIn();
                    return;
                } else {
                    FaceUtils.logout(initializer.activity);
                }
            }

            stateView.showLoggedOut();
        }
    }

    /**
     * Opens the room screen when logged in with a room, or login when logged out; logged in
     * without a room does nothing.
     */
    public void onEventMainThread(MainBindRoom room) {
        MainActivityInitializer initializer = this.presenter;
        if (!FaceUtils.isLoggedIn()) {
            XMLoginActivity.start((Context) initializer.activity);
        } else if (UserSession.hasRoom()) {
            RoomMainActivity.start((Context) initializer.activity);
        }
    }

    public void onEventMainThread(ShareStatistics statistics) {
        new ShareRecordTask("addShareRecord", statistics.type.getType(),
                statistics.channel.getChannel(), statistics.contentId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks keep teardown from failing when the fragment was built without a presenter
        // or bootstrap.
        if (this.presenter != null && this.presenter.bootstrap != null) {
            this.presenter.bootstrap.unregisterReceivers();
        }
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.new_main_fragment_layout;
    }

    @Override
    public final void initContentView(View view, LayoutInflater inflater) {
        // Enables the onEventMainThread handlers; paired with the unregister in onDestroy.
        KtvApplication.getInstance().eventBus.register(this);
        view.findViewById(R.id.lay_2);
        this.cityNameView = (TextView) view.findViewById(R.id.txv_15);
        this.cityLayout = (RelativeLayout) view.findViewById(R.id.rel_14);
        this.avatarView = (CircleImageView2) view.findViewById(R.id.avatar);
        this.ktvNameView = (TextView) view.findViewById(R.id.title);
        this.pageIndicatorView = (TextView) view.findViewById(R.id.txv_16);
        this.memCardView = (TextView) view.findViewById(R.id.txv_13);
        this.cardLayout = (RelativeLayout) view.findViewById(R.id.rel_12);
        this.hintView = (HintView) view.findViewById(R.id.desText);
        this.cityLayout.setOnClickListener(this);
        this.avatarView.setOnClickListener(this);
        this.cardLayout.setOnClickListener(this);
        this.loginView = (TextView) view.findViewById(R.id.loginButton);
        this.inviteCodeView = (TextView) view.findViewById(R.id.inviteCodeButton);
        this.reserveView = (ImageView) view.findViewById(R.id.ivBook);
        this.tipView = (ImageView) view.findViewById(R.id.ivTip);
        this.loginView.setOnClickListener(this);
        this.inviteCodeView.setOnClickListener(this);
        this.reserveView.setOnClickListener(this);
        this.tipView.setOnClickListener(this);
        this.galleryFlow = (GalleryFlow) view.findViewById(R.id.nearby_poster);
        // Adapter starts empty; loadData below fills it from cache and then from the network.
        this.adapter = new ListItemAdapter();
        this.galleryFlow.setAdapter(this.adapter);
        this.galleryFlow.setOnItemSelectedListener(new SpinnerSelectListener(this));
        this.galleryFlow.setOnItemClickListener(new KtvItemClickListener(this));
        this.loadData();
    }

    private void showPage(int page) {
        if (this.adapter.getCount() > 0) {
            // page is 1-based, so page 1 reads adapter item 0. With 5 posters and page 3, the
            // indicator format gets 3 and 5.
            this.currentItem = this.adapter.getTypedItem(page - 1);
            // Formatting or HTML errors are only logged and leave the indicator text unchanged,
            // while currentItem is already updated.
            try {
                this.pageIndicatorView.setText(Html.fromHtml(String.format(
                        this.getString(R.string.poster_indicator), page,
                        this.adapter.getCount())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showList(List<NearbyKtvPosterItem> ret) {
        this.adapter.clear();
        // Data is set before showPage(1), so the count and first item come from the new list, and
        // the gallery is reset to position 0 to match.
        this.adapter.setData(ret);
        this.showPage(1);
        this.galleryFlow.setSelection(0);
        // Dismisses the host activity's progress, including progress shown for a city change.
        this.activity.dismissProgress();
        this.hintView.setVisibility(View.GONE);
        this.galleryFlow.setVisibility(View.VISIBLE);
    }

    public final void loadData() {
        // Cached venues are shown only when a presenter exists. Each becomes a poster item, with a
        // null image url when the cached url is empty.
        if (this.presenter != null) {
            ListItemAdapter<NearbyKtvPosterItem> posterAdapter = this.adapter;
            CacheKtvEntity cache = KtvHelper.getCachedKtvList();
            List<NearbyKtvPosterItem> items = new ArrayList<>();
            if (cache != null && cache.getNearbyKtvInfo() != null) {
                for (NearbyKtvInfo info : cache.getNearbyKtvInfo()) {
                    NearbyKtvPosterItem item = KtvHelper.isNullOrEmpty(info.url) ? new NearbyKtvPosterItem(new
                            NearbyKtvPoster(null, info), posterAdapter)
                            : new NearbyKtvPosterItem(new NearbyKtvPoster(info
                            .url, info), posterAdapter);
                    items.add(item);
                }
            }

            // Runs even with an empty cache, which clears the gallery and hides the hint before
            // the network result arrives.
            this.showList(items);
        }
        // Runs with or without a presenter; the loader is built from selectedCity and fills the
        // same adapter.
        AppUtils.resolveCall(new NearbyKtvLoader(this.selectedCity, this.adapter)).executeAsync(new NearbyCallback(this));
    }

    private void showError(BaseResultJson result) {
        // Hides the gallery and shows the hint with the result's code and tip, with a
        // RefreshClickListener attached.
        this.galleryFlow.setVisibility(View.GONE);
        this.hintView.showHint(result.code, 0, result.clientForTip,
                new RefreshClickListener(this));
    }

    @Override
    protected final String getPageName() {
        return "首页";
    }
}
