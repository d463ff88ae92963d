/*
 * Displays the blacklist as a paged list. initViews wires the list, footer and scroll listener and
 * asks for the first page, and each loadPage call sends a signed "blacklist" request carrying the
 * current page number to AppServerClient. Replies go to BlackListLoadCallback, and scroll events
 * go to BlackListRefreshListener. Both reach back into this activity's private state through the
 * static accessors below. The loading flag keeps a single request in flight, and it stays set
 * until resetLoading clears it.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import unnamed.BlackListLoadCallback;
import unnamed.BlackListRefreshListener;
import unnamed.BlackListRemoveListener;
import unnamed.ItemRemoveListener;
import unnamed.AppServerClient;
import unnamed.ListItem;
import unnamed.LoadingDialogHelper;
import unnamed.MessageAdapter;
import unnamed.Refreshable;
import unnamed.HttpResultCallback;
import unnamed.ScrollListener;
import unnamed.SignedRequest;

public class BlackListActivity extends AbsTitleActivity implements View.OnClickListener {
    private Button backButton;
    private ListView listView;
    private LinearLayout emptyView;
    public View footerView;
    public ProgressBar progressBar;

    /**
     * Number of the next page to request. It starts at 1 and moves only through nextPage.
     */
    private int page = 1;
    /**
     * True while a blacklist request is outstanding. While it is set, loadPage returns before
     * sending, so repeated scroll or footer triggers send only one request.
     */
    private boolean loading = false;
    private ArrayList<ListItem> users;
    private MessageAdapter adapter;
    private LoadingDialogHelper pageHelper;

    private Refreshable scrollCallback = new BlackListRefreshListener(this);

    private HttpResultCallback responseCallback = new BlackListLoadCallback(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == footerView) {
            loadPage();
        }
    }

    /**
     * The footer progress bar is shown before the guard, so it becomes visible even when a request
     * is already pending.
     */
    private void loadPage() {
        progressBar.setVisibility(View.VISIBLE);
        if (loading) {
            return;
        }
        loading = true;
        SignedRequest request = new SignedRequest("blacklist");
        request.putInt("page", page);
        AppServerClient.send(request, responseCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches only when nothing is listed yet. If the request from initViews is still
        // pending, the loading flag turns this call into a no-op apart from showing the progress
        // bar.
        if (users.size() == 0) {
            loadPage();
        }
    }

    public static ItemRemoveListener createRemoveListener(BlackListActivity o) {
        return new BlackListRemoveListener(o);
    }

    @Override
    protected final String getPageName() {
        return "\u9ed1\u540d\u5355\u9875\u9762";
    }

    @Override
    protected final void initViews(View view) {
        backButton = (Button) view.findViewById(R.id.titlebar_left);
        listView = (ListView) view.findViewById(R.id.listview);
        emptyView = (LinearLayout) view.findViewById(R.id.emtyLayout);
        // Inflated without a parent and added as a selectable footer, so tapping it reaches
        // onClick and loads another page.
        footerView = getLayoutInflater().inflate(R.layout.xlistview_footer, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
        users = new ArrayList<ListItem>();
        adapter = new MessageAdapter(users);
        listView.addFooterView(footerView, null, true);
        listView.setAdapter(this.adapter);
        ScrollListener listener = new ScrollListener(this.scrollCallback);
        listView.setOnScrollListener(listener);
        loadPage();
        this.pageHelper = new LoadingDialogHelper(this);
        backButton.setOnClickListener(this);
        footerView.setOnClickListener(this);
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.blacklist_layout;
    }

    @Override
    protected final String getTitleText() {
        return "\u9ed1\u540d\u5355";
    }

    public static void reloadPage(BlackListActivity activity) {
        activity.loadPage();
    }

    public static ListView getListView(BlackListActivity activity) {
        return activity.listView;
    }

    public static MessageAdapter getAdapter(BlackListActivity activity) {
        return activity.adapter;
    }

    public static int getPage(BlackListActivity activity) {
        return activity.page;
    }

    /**
     * Post-increment: returns the page just requested and moves page on by one. For example, after
     * page 1 loads it returns 1, and the next loadPage asks for page 2.
     */
    public static int nextPage(BlackListActivity activity) {
        return activity.page++;
    }

    public static LoadingDialogHelper getPageHelper(BlackListActivity activity) {
        return activity.pageHelper;
    }

    /**
     * Exactly one of the list and the empty-state layout is visible after the call; the other is
     * GONE.
     */
    public static void setListVisible(BlackListActivity activity, boolean visible) {
        if (visible) {
            activity.listView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the field itself, not a copy, so callers change the activity's own list.
     */
    public static ArrayList getUsers(BlackListActivity activity) {
        return activity.users;
    }

    // Always clears the loading flag; the argument is ignored.
    public static boolean resetLoading(BlackListActivity activity, boolean loading) {
        activity.loading = false;
        return false;
    }
}
