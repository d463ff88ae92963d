/*
 * A song-picking activity that is registered on the application's event bus for its lifetime. On
 * view setup it requests topics, and a TopicPageSelMsg event retitles it. showSongMainFragment
 * puts a SelectSongMainFrg carrying the topic list into the content container. The right header
 * control opens text search.
 */
package com.iflytek.selectsong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.TopicCallback;
import unnamed.TopicRequest;

public class SelectSongMainActivity extends AbsTitleRightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the bus holds no reference to
        // the activity after it is destroyed.
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectSongMainActivity.class));
    }

    /**
     * Exposes the inherited title label to helper classes.
     */
    public static TextView getTopicTextView(SelectSongMainActivity activity) {
        return activity.titleLabel;
    }

    @Override
    protected final void initRightViews(View rightView) {
    }

    @Override
    protected final boolean isRightVisible() {
        return true;
    }

    @Override
    protected final int getRightLayoutId() {
        return R.layout.include_text_refresh_layout;
    }

    @Override
    protected final void onRightClick() {
        TextSearchSongActivity.start(this);
    }

    @Override
    protected final void initViews(View view) {
        // The topic request runs asynchronously, and TopicCallback receives this activity to act
        // on the result.
        AppUtils.resolveCall(new TopicRequest()).executeAsync(new TopicCallback(this));
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.activity_select_song_main;
    }

    @Override
    protected final String getTitleText() {
        return "点歌";
    }

    @Override
    protected final String getPageName() {
        return "点歌";
    }

    /**
     * Replaces whatever is in R.id.content and passes the topics under topicBundle; a second call
     * swaps in a new fragment.
     */
    public static void showSongMainFragment(SelectSongMainActivity activity, ArrayList topicList) {
        SelectSongMainFrg mainFragment = new SelectSongMainFrg();
        Bundle bundle = new Bundle();
        bundle.putSerializable("topicBundle", topicList);
        mainFragment.setArguments(bundle);
        // commit() runs the transaction later and throws IllegalStateException if called after the
        // activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, mainFragment).commit();
    }

    /**
     * Event-bus handler that changes titleLabel, so it has to be delivered on the UI thread.
     */
    public void onEventMainThread(TopicPageSelMsg event) {
        titleLabel.setText(event.getTopicName());
    }
}
