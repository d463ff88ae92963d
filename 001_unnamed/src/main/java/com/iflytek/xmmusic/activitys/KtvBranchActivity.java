/*
 * Shows a paged list of branches for the KTV id taken from the intent, loaded through "branch"
 * requests. fetchBranches sends the current page and skips the request while one is pending.
 * Responses go to KtvBranchCallback, and the static accessors let that callback and the scroll and
 * hint helpers reach the items, adapter, page and loading flag. A ScrollListener wrapping
 * KtvBranchRetryCallback is attached to the list, and tapping a row opens that branch's detail
 * screen.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.BranchItem;
import unnamed.AppServerClient;
import unnamed.KtvBranchCallback;
import unnamed.KtvBranchClearClickListener;
import unnamed.KtvBranchRetryCallback;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.Refreshable;
import unnamed.HttpResultCallback;
import unnamed.ScrollListener;
import unnamed.SignedRequest;

public class KtvBranchActivity extends TitleBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    private ListView branchList;
    private MessageAdapter adapter;
    private ArrayList<ListItem> items;
    /**
     * page starts at 1 and changes only through incrementPage; branchId comes from the "id" extra
     * and is 0 when that extra is absent.
     */
    private int page = 1, branchId;
    private boolean loading = false;
    private WindowHintView hintView;
    private Refreshable scrollListener = new KtvBranchRetryCallback(this);
    private HttpResultCallback branchCallback = new KtvBranchCallback(this);
    private View.OnClickListener moreClickListener = new KtvBranchClearClickListener(this);

    public static void fetchBranches(KtvBranchActivity activity) {
        activity.fetchBranches();
    }

    /**
     * The argument is ignored: the flag is always reset to false and false is returned.
     */
    public static boolean clearLoading(KtvBranchActivity activity, boolean loading) {
        activity.loading = false;
        return false;
    }

    public static ArrayList getItems(KtvBranchActivity activity) {
        return activity.items;
    }

    public static ListView getBranchList(KtvBranchActivity activity) {
        return activity.branchList;
    }

    public static MessageAdapter getAdapter(KtvBranchActivity activity) {
        return activity.adapter;
    }

    public static int getPage(KtvBranchActivity activity) {
        return activity.page;
    }

    public static WindowHintView getHintView(KtvBranchActivity activity) {
        return activity.hintView;
    }

    // 返回自增前的页码
    public static int incrementPage(KtvBranchActivity activity) {
        // With page at 1, this returns 1 and leaves page at 2.
        return activity.page++;
    }
    
    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_ktv_branch);
        branchId = getIntent().getIntExtra("id", 0);
    }
    
    @Override
    protected void initViews() {
        initTitle();
        branchList = (ListView)findViewById(R.id.branch_list);
        hintView = (WindowHintView)findViewById(R.id.windowHintView);
    }

    @Override
    protected void initParams() {
        title.setText(R.string.ktv_branch_list_title);
        rightButton.setVisibility(View.GONE);
        headProgressBar.setVisibility(View.GONE);
        hintView.setClickListener(moreClickListener);
        items = new ArrayList<ListItem>();
        adapter = new MessageAdapter(items);
        // The footer is added before setAdapter, and the list has no header row, so list positions
        // match the indexes in items.
        addListFooter(branchList);
        branchList.setAdapter(adapter);
        ScrollListener scroll = new ScrollListener(scrollListener);
        branchList.setOnScrollListener(scroll);
        // The first fetch starts only after the items, adapter and scroll listener are in place,
        // so its response finds them ready.
        fetchBranches();
    }

    @Override
    protected void initListeners() {
        branchList.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
    }
    private void fetchBranches() {
        moreBar.setVisibility(View.VISIBLE);
        // The load-more bar is shown even when the request is skipped because a fetch is already
        // pending.
        if (!loading ) {
            loading = true;
            SignedRequest request = new SignedRequest("branch");
            request.putInt("id", branchId);
            request.putInt("page", page);
            AppServerClient.send(request, true, branchCallback);
        }
        
    }
    public static void start( Context context, int branchId ) {
        Intent intent = new Intent(context, KtvBranchActivity.class);
        intent.putExtra("id", branchId);
        context.startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        if ( view == backButton ) {
            finish();
        }
        else if ( view == moreView ) {
            fetchBranches();
        }
    }
    
    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // The position is used directly as an index into items, and the entry there must be a
        // BranchItem, or the cast throws ClassCastException.
        BranchItem item = (BranchItem)items.get(position);
        KtvDetailActivity.startWithInfo(context, item.ktvInfo);
    }
    
    @Override
    protected String getTagForSunFlower() {
    	return "分店信息界面";
    }
}
