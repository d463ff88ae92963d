/*
 * List fragment of MV templates, with data from MvTemplateListRequest. An MvTemplateEvent on the
 * event bus opens a VideoPlayDialog that plays the template's preview with its cover image. The
 * dialog's video is paused in onPause and resumed in onResume, but only while the dialog is
 * showing. The bus registration made in setupListView is removed in onDestroy.
 */
package com.iflytek.custommv.ui;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.custommv.videoplay.VideoPlayView;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.MvTemplateEvent;
import unnamed.MvTemplateItem;
import unnamed.MvTemplateListListener;
import unnamed.MvTemplateListRequest;
import unnamed.VideoPlayDialog;

/**
 * MV模板列表
 */
public class MvTemplateListFrg extends ListViewFragment {

    private VideoPlayDialog preview;

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase listWrap) {
        // Registered during list setup, so preview events are handled from then until onDestroy.
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a dialog that is still showing; paused is set back to false and the
        // thumbnail shown before resume is called.
        if (preview != null && preview.isShowing()) {
            VideoPlayView videoView = preview.videoView;
            videoView.paused = false;
            videoView.thumbnail.setVisibility(View.VISIBLE);
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (preview != null) {
            // Pauses whenever a dialog has been created, even one that has been dismissed.
            preview.videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    @Override
    protected final void fillAdapter(ListItemAdapter mAdapter, List items, boolean clearPrevious, BaseResultJson json) {


    }

    @Override
    protected final ApiRequest<List<MvTemplateItem>> createDataSource() {
        // ensureParams is called on the new request before it is returned as the data source.
        return new MvTemplateListRequest(activity).ensureParams();
    }

    @Override
    protected final void onPageChanged(int status, ListItemAdapter adapter) {

    }

    @Override
    protected final void onItemClick(AdapterView adapterView, int position, ListItemAdapter adapter) {

    }

    /**
     * 预览MV
     */
    public void onEventMainThread(MvTemplateEvent mvTemplateEvent) {
        // Each event builds a new dialog and replaces the stored one, so pause and resume act only
        // on the latest preview.
        preview = new VideoPlayDialog(activity, new MvTemplateListListener(this));
        preview.playVideo(mvTemplateEvent.template.getPreviewUrl(), mvTemplateEvent.template.getCover());
    }
}
