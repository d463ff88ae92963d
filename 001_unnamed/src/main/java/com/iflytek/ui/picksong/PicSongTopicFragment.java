/*
 * Shows the topic chart as a pull-to-refresh list and opens a topic's detail page on tap. Views,
 * list, adapter and listeners are all set up in initContentView. Loading starts from onResume
 * whenever the topic list is empty, by posting a TopicLoadTask. Refresh, header change, hint
 * action and load results go to helper objects built with this fragment, which reach its private
 * views and data through the static accessors at the end.
 */
package com.iflytek.ui.picksong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.menu.ContainerFragment;
import com.torbevo.kalaok.views.PullToRefreshListView;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.ClickAction;
import unnamed.DensityUtils;
import unnamed.HeaderChangeListener;
import unnamed.MessageAdapter;
import unnamed.HttpResultCallback;
import unnamed.TopicHeaderChangeListener;
import unnamed.TopicHintClickListener;
import unnamed.TopicItem;
import unnamed.TopicLoadCallback;
import unnamed.TopicLoadTask;
import unnamed.TopicListRefreshListener;
import unnamed.UiThreadHelper;

public class PicSongTopicFragment extends BaseSongTitleFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    
    /**
     * Backs the adapter; when this list is empty, onResume triggers a load.
     */
    private ArrayList<TopicItem> topics;
    
    private MessageAdapter adapter;
    
    private PullToRefreshListView topicList;
    
    private WindowHintView hintView;
    
    private View footerView3;
    
    private View loadingView;
    
    private HttpResultCallback loadCallback = new TopicLoadCallback(this);
    
    private ClickAction refreshListener = new TopicListRefreshListener(this);
    
    private HeaderChangeListener headerChangeListener = new TopicHeaderChangeListener(this);
    
    private View.OnClickListener hintClickListener = new TopicHintClickListener(this);
    
    @Override
    protected final String getPageName() {
        return "点唱榜列表界面";
    }
    
    @Override
    protected final String getTitleText() {
        return getString(R.string.pic_song);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_topic_list;
    }
    
    /**
     * super.initContentView is not called. The base footer, progress and hint fields stay unset, and the
     * base onResume never runs initList or bindListeners. All wiring for this page is done here.
     */
    @Override
    public final void initContentView(View contentView, LayoutInflater inflater) {
        // The right-hand title text is hidden on this page.
        titleBar.findViewById(R.id.tv_right).setVisibility(View.GONE);
        
        topicList = (PullToRefreshListView) contentView.findViewById(R.id.topic_list);
        // The inner ListView of the pull-to-refresh widget carries the padding, click listener,
        // footer and adapter.
        listView = topicList.refreshableView;
        // Top padding of 5 dp is converted to pixels for this screen's density.
        listView.setPadding(0, DensityUtils.dipToPx(activity, 5.0F), 0, 0);
        hintView = (WindowHintView) contentView.findViewById(R.id.topic_hint);
        listView.setOnItemClickListener(this);
        topicList.setOnRefreshListener(refreshListener);
        topicList.setOnHeaderChangeListener(headerChangeListener);
        hintView.setOnActionClickListener(hintClickListener);
        
        footerView3 = inflater.inflate(R.layout.view_more, null);
        loadingView = footerView3.findViewById(R.id.load_more_container);
        // The footer is added before setAdapter, so the list wraps the adapter with footer support
        // from the start.
        listView.addFooterView(footerView3);
        
        topics = new ArrayList<TopicItem>();
        adapter = new MessageAdapter(topics);
        listView.setAdapter(adapter);
    }
    
    @Override
    protected final void initList() {
        
    }
    
    @Override
    protected final void bindListeners() {
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // An empty list means no topics are loaded yet, so the spinner is shown and a load is
        // queued. When topics already exist, resuming keeps them as they are.
        if (0 == topics.size()) {
            loadingView.setVisibility(View.VISIBLE);
            loadTopics();
        }
    }
    
    private void loadTopics() {
        // The load task is posted with a delay of 10 instead of running inline inside onResume.
        UiThreadHelper.postDelayed(10L, new TopicLoadTask(this));
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row has no topic behind it.
        if (position >= topics.size()) {
            return;
        }
        TopicItem topicItem = topics.get(position);
        // The detail page gets the topic's id, name and picture under topicID, topicName and
        // topicPic.
        Bundle argument = new Bundle();
        argument.putInt("topicID", topicItem.topic.tid);
        argument.putString("topicName", topicItem.topic.name);
        argument.putString("topicPic", topicItem.topic.pic);
        
        // The parent fragment must be a ContainerFragment. Any other parent makes the cast below
        // throw ClassCastException, and having no parent gives a NullPointerException.
        TopicDetailFragment detailFragment = new TopicDetailFragment();
        detailFragment.setArguments(argument);
        ((ContainerFragment) getParentFragment()).setContentFragment(detailFragment);
    }
    
    public static HttpResultCallback getLoadCallback(PicSongTopicFragment fragment) {
        return fragment.loadCallback;
    }
    
    public static View getLoadingView(PicSongTopicFragment fragment) {
        return fragment.loadingView;
    }
    
    public static PullToRefreshListView getTopicList(PicSongTopicFragment fragment) {
        return fragment.topicList;
    }
    
    public static ArrayList getTopics(PicSongTopicFragment fragment) {
        return fragment.topics;
    }
    
    public static MessageAdapter getAdapter(PicSongTopicFragment fragment) {
        return fragment.adapter;
    }
    
    public static WindowHintView getHintView(PicSongTopicFragment fragment) {
        return fragment.hintView;
    }
    
    public static BaseFragmentActivity getParentActivity(PicSongTopicFragment fragment) {
        return fragment.activity;
    }
    
    /**
     * Lets the callbacks check detached before they touch views.
     */
    public static boolean isStateReady(PicSongTopicFragment fragment) {
        // Returns the raw detached flag, so true means the fragment is detached.
        return fragment.detached;
    }
    
    public static void reloadTopics(PicSongTopicFragment fragment) {
        // Queues another delayed load through the same path as onResume, but without showing the
        // loading view.
        fragment.loadTopics();
    }
}
