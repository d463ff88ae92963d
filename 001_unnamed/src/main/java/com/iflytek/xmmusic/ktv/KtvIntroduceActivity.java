/*
 * Opens the KTV introduction screen. start packs the selected KTV and a KTV list extracted from
 * the poster items into the intent extras. initViews hands all those extras to a new
 * KtvIntroduceFrg, which reads the "nearByKtvInfo" and "ktvlist" keys.
 */
package com.iflytek.xmmusic.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.util.List;

import unnamed.KtvHelper;
import unnamed.NearbyKtvPosterItem;

public class KtvIntroduceActivity extends AbsTitleActivity {

    public static void start(Context context,
                             final List<NearbyKtvPosterItem> allSinger, final NearbyKtvInfo nearByKtvInfo) {
        Intent intent = new Intent(context, KtvIntroduceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("nearByKtvInfo", nearByKtvInfo);
        // This extra and the bundle merged below both land in the same extras, so the fragment
        // sees both keys.
        intent.putParcelableArrayListExtra("ktvlist",
                KtvHelper.extractNearbyKtvInfos(allSinger));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected final int getContentLayoutId() {
        return -1;
    }

    @Override
    protected final String getTitleText() {
        return "KTV介绍";
    }

    @Override
    protected final String getPageName() {
        return "KTV\u00a0介绍界面";
    }

    @Override
    protected final void initViews(final View container) {
        final KtvIntroduceFrg frg = new KtvIntroduceFrg();
        // All extras are passed on unchanged as the fragment's arguments.
        frg.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentTag, frg).commit();

    }

}
