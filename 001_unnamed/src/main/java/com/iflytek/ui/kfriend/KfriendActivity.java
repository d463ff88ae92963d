/*
 * Lists one user's follow relations, using "FROM" for one direction and any other type for the
 * other, with paged loading through a list footer. initViews reads the intent extras, chooses the
 * title from whether the uid is the current user and from the type, then builds KfriendData with a
 * KfriendResultCallback. It attaches footer, adapter and scroll listener before the first load.
 * loadData puts the footer in its loading state, and updateState sets footer, hint and loading bar
 * from a result code. A tapped user opens a user center page, and onActivityResult writes a
 * returned follow type back into that row.
 */
package com.iflytek.ui.kfriend;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.data.kfriend.KfriendData;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.usr.ui.TempTaUserCenterActivity;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.MoreBgView;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.KfriendRefreshCallback;
import unnamed.KfriendRefreshClickListener;
import unnamed.KfriendResultCallback;
import unnamed.KfriendUserItem;
import unnamed.Refreshable;
import unnamed.ScrollListener;
import unnamed.UserSession;

public class KfriendActivity extends AbsTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Comes from the "uid" extra, defaulting to 0. It is compared with the current user's uid to
     * choose the title.
     */
    private int targetUid;
    /**
     * May be null. Every check uses "FROM".equals, so null counts as the non-"FROM" direction.
     */
    private String fromType;
    private View retryView;
    private KfriendData data;
    private ProgressBar loadingBar;
    private Button backButton;
    private Button moreButton;
    private TextView titleText2;
    private WindowHintView hintView;
    private ListView listView;
    private View footerView;
    private boolean isOutKtvUser = false;
    /**
     * Remembered from onItemClick so onActivityResult can update that row in place. It stays null
     * until a row is tapped.
     */
    private KfriendUserItem selectedItem = null;
    /**
     * Handed to the list's ScrollListener as its Refreshable.
     */
    private Refreshable loadMoreCallback = new KfriendRefreshCallback(this);
    private View.OnClickListener hintClickListener = new KfriendRefreshClickListener(this);

    /**
     * Footer and hint view both get the state, result code and current item count. The hint
     * variant is 0 for "FROM" and 1 otherwise, and the loading bar is hidden.
     */
    public static void updateState(KfriendActivity ctx, BaseResultJson result, int state) {
        MoreBgView.setState(ctx.footerView, ctx.listView, ctx.data.getAdapter(), state, result.code,
                ctx.data.getAdapter().getCount());
        ctx.hintView.showHint(KfriendActivity.class, state, "FROM".equals(ctx.fromType) ? 0 : 1, result.code, ctx.data
                .getAdapter().getCount());
        // The loading bar is hidden whatever the state or result code.
        ctx.loadingBar.setVisibility(View.GONE);
    }

    public static void reloadData(KfriendActivity ctx, boolean withRefresh) {
        ctx.loadData(withRefresh);
    }

    /**
     * Puts the footer in state 0 with the current item count, shows the loading bar and hides the
     * hint. It then calls refreshData when withRefresh is true and requestData otherwise. The
     * outcome arrives through the KfriendResultCallback given to KfriendData.
     */
    private void loadData(boolean withRefresh) {
        MoreBgView.updateState(footerView, listView, data.getAdapter(), 0, data.getAdapter().getCount());
        loadingBar.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        if (withRefresh) {
            data.refreshData();
        } else {
            data.requestData();
        }
    }

    /**
     * Same as startWithFlag with isOutKtvUser false.
     */
    public static void start(Context context, int uid, String type) {
        startWithFlag(context, uid, type, false);
    }

    /**
     * The extra keys "uid", "type" and "isOutKtvUserKey" must match the reads in initViews.
     */
    public static void startWithFlag(Context context, int uid, String type, boolean isOutKtvUser) {
        Intent intent = new Intent(context, KfriendActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("type", type);
        intent.putExtra("isOutKtvUserKey", isOutKtvUser);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == retryView) {
            // The footer's retry view reloads without a refresh.
            loadData(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1 is handled, and data must then carry a "type" extra.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // follow state of the opened user may have changed
                        String type = data.getStringExtra("type");
                        if (selectedItem != null) {
                            selectedItem.person.type = type;
                            // The parameter named data shadows the field, so the adapter is
                            // reached through this.data.
                            this.data.getAdapter().notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected final void initViews(View contentView) {

        setTitleBarVisible(false);

        targetUid = getIntent().getIntExtra("uid", 0);
        fromType = getIntent().getStringExtra("type");
        isOutKtvUser = getIntent().getBooleanExtra("isOutKtvUserKey", false);

        // Inflated with no parent and used only as the list footer. The loading bar and retry view
        // live inside it.
        footerView = getLayoutInflater().inflate(R.layout.list_more_bg, null);
        loadingBar = (ProgressBar) footerView.findViewById(R.id.list_more_loading_bar);
        retryView = footerView.findViewById(R.id.list_more_retry);

        backButton = (Button) contentView.findViewById(R.id.creatfriend_back_btn);
        titleText2 = (TextView) contentView.findViewById(R.id.creatfriend_text);
        moreButton = (Button) contentView.findViewById(R.id.creatfriend_more_btn2);
        contentView.findViewById(R.id.creatfriend_more_img);
        moreButton.setVisibility(View.GONE);
        hintView = (WindowHintView) contentView.findViewById(R.id.window_hint_view);
        listView = (ListView) contentView.findViewById(R.id.creatfriend_listview);
        listView.setDividerHeight(1);
        // Four titles: the current user's own list in either direction, or another user's list in
        // either direction.
        if (targetUid == UserSession.currentUser.uid) {
            if ("FROM".equals(fromType)) {
                titleText2.setText(R.string.title_kfollow_mine);
            } else {
                titleText2.setText(R.string.title_kfollow_me);
            }
        } else {
            if ("FROM".equals(fromType)) {
                titleText2.setText(R.string.title_kfollow_ta);
            } else {
                titleText2.setText(R.string.title_kfollow_ta_act);
            }
        }
        data = new KfriendData(this, fromType, targetUid, isOutKtvUser, new KfriendResultCallback(this));
        new ArrayList<Object>();
        // addFooterView comes before setAdapter, which older Android versions require.
        listView.addFooterView(footerView, null, true);
        listView.setAdapter(data.getAdapter());
        ScrollListener scrollListener = new ScrollListener(loadMoreCallback);
        listView.setOnScrollListener(scrollListener);
        retryView.setOnClickListener(this);
        hintView.setRetryListener(hintClickListener);
        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // First load, which the retry view and hintClickListener can repeat.
        loadData(false);
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.kfriend_list;
    }

    @Override
    protected final String getPageName() {
        return "TA的关注、粉丝界面";
    }

    @Override
    protected final String getTitleText() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the footer view sits past the last item
        if (position < data.getAdapter().items.size()) {
            // Positions below items.size() are real rows, so taps on the footer are ignored.
            selectedItem = data.getAdapter().getTypedItem(position);
            // For an out-of-KTV user the tapped person opens on the temporary user page.
            if (isOutKtvUser) {
                TempTaUserCenterActivity.launch(this, selectedItem.person.uid);
            } else {
                TaUserCenterActivity.start(this, selectedItem.person.uid);
            }
        }
    }
}
