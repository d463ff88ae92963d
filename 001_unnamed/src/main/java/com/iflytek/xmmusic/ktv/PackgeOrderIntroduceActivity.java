/*
 * Shows a web page about private packages from one of two entry points. startFromList carries the
 * KTV list and the selected KTV and shows a "book now" button. startFromReserve logs a click,
 * carries the log builder and the KTV code, and hides that button. initViews reads every extra,
 * logs the page entry against the passed builder, and loads the URL. The button then opens room
 * booking at the selected KTV's position in the list.
 */
package com.iflytek.xmmusic.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.clientlog.ClientLog;
import com.iflytek.ui.base.CommonWebViewFrg;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.util.ArrayList;

import unnamed.FaceUtils;
import unnamed.KtvHelper;

public class PackgeOrderIntroduceActivity extends AbsTitleRightActivity {

    private String webUrl;
    private NearbyKtvInfo nearbyInfo;
    private ArrayList<NearbyKtvInfo> ktvList;
    private boolean fromReserveRoom;

    /**
     * isFromReserveRoom false makes the right-hand booking button visible. The list and KTV info
     * are what onRightClick needs.
     */
    public static void startFromList(final Context context, final String webUrl,
                                     final ArrayList<NearbyKtvInfo> ktvList, final NearbyKtvInfo nearByKtvInfo) {
        final Intent intent = new Intent(context, PackgeOrderIntroduceActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ktvlist", ktvList);
        bundle.putSerializable("nearByKtvInfo", nearByKtvInfo);
        bundle.putString("urlKey", webUrl);
        bundle.putBoolean("isFromReserveRoom", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startFromReserve(final Context context, final String webUrl, String ktvcode) {
        // The click is logged here and the builder is passed on under "log". initViews then logs
        // the page entry against it.
        ClientLog.Build builderLog = ClientLog.logWithBuilder("/ktvid_" + ktvcode + " /预定",
                "click", "点击了解详情",
                "bt_UnderstandingDetails", "req_UnderstandingDetails");

        final Intent intent = new Intent(context, PackgeOrderIntroduceActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("urlKey", webUrl);
        bundle.putParcelable("log", builderLog);
        bundle.putString("ktvcode", ktvcode);
        // Marking the reserve path hides the booking button, because the user arrived from room
        // booking.
        bundle.putBoolean("isFromReserveRoom", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected final boolean isRightVisible() {
        // fromReserveRoom is read from the extras in initViews. Until then it holds Java's default
        // of false.
        return !fromReserveRoom;
    }

    @Override
    protected final int getRightLayoutId() {
        return R.layout.ui_reserve_failed;
    }

    @Override
    protected final void onRightClick() {
        // Only startFromList supplies ktvList and nearbyInfo. Without them the user gets a
        // data-error message instead of a booking screen.
        if (ktvList == null || nearbyInfo == null) {
            FaceUtils.showToast("数据异常");
            return;
        }
        // The selected KTV is located in the list by its code, and that position becomes the
        // initial selection on the booking screen.
        int selectedIndex = KtvHelper.indexOfNearbyKtvByCode(ktvList,
                nearbyInfo);
        ReserveRoomActivity.startWithKtvList(this, ktvList, selectedIndex, null);
    }

    @Override
    protected final int getContentLayoutId() {
        return -1;
    }

    @Override
    protected final String getTitleText() {
        return "私人定制";
    }

    @Override
    protected final String getPageName() {
        return "私人定制";
    }

    @Override
    protected final void initViews(final View contentContainer) {
        final Bundle data = getIntent().getExtras();
        // With no extras nothing is logged and no page is loaded.
        if (data != null) {
            ClientLog.Build builderLog = getIntent().getParcelableExtra("log");
            ClientLog.logWithBeginTime("/ktvid_" + data.getString("ktvcode") + " /预定",
                    "feedback", "进入了解详情界面",
                    "page_UnderstandingDetails", "resp_UnderstandingDetails", builderLog);

            webUrl = data.getString("urlKey");
            nearbyInfo = (NearbyKtvInfo) data.getSerializable("nearByKtvInfo");
            ktvList = data.getParcelableArrayList("ktvlist");
            fromReserveRoom = data.getBoolean("isFromReserveRoom");
            CommonWebViewFrg.show(getSupportFragmentManager(), R.id.fragmentTag, webUrl);
        }
    }

    @Override
    protected final void initRightViews(final View container) {
        final TextView tvTitleActionOK = (TextView) container.findViewById(R.id.tvTitleRightAction);
        tvTitleActionOK.setText("马上预订");
    }

}
