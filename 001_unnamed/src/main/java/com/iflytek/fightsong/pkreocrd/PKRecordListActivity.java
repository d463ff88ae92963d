/*
 * Opens the PK record screen: start() launches it from any Context, and initViews places a new
 * PKRecordListFragment into pk_frag_container. The title and the page name are the same fixed
 * label.
 */
package com.iflytek.fightsong.pkreocrd;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class PKRecordListActivity extends AbsTitleActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PKRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected final void initViews(View mContentView) {
        getSupportFragmentManager().beginTransaction().replace(R.id.pk_frag_container, new PKRecordListFragment()).commit();
    }

    @Override
    protected final int getContentLayoutId() {
        // Returns -1 instead of a layout resource id, because the list on this screen comes from
        // the fragment added in initViews.
        return -1;
    }

    @Override
    protected final String getTitleText() {
        return "斗歌记录";
    }
    @Override
    protected final String getPageName() {
        return "斗歌记录";
    }

}
