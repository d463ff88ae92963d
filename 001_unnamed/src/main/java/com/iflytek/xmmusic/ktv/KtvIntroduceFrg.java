/*
 * Introduces one KTV. It nests a photo pager (KtvPhotoFrg) and an event list (KtvEventFrg), both
 * given this fragment's own arguments, and adds navigation and phone buttons. The photo pager
 * posts KtvPhotoSelEventMsg on the application event bus, and this fragment turns those messages
 * into the "index/total" panel. It stays registered on the bus only while attached. KTV detail
 * arrives from outside through setDetailInfo, and the navigation button starts disabled.
 */
package com.iflytek.xmmusic.ktv;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.navi.activity.NaviStartActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.KtvDetailInfo;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.LocationManager;

public class KtvIntroduceFrg extends BaseFragment implements View.OnClickListener {

    /**
     * Package-private, because KtvEventFrg reads its id to request the KTV detail.
     */
    NearbyKtvInfo nearbyInfo;
    /**
     * Stays null until setDetailInfo is called. While it is null, the navigation click only shows
     * the no-location message.
     */
    private KtvDetailInfo detailInfo;
    private TextView pageIndexText;
    private TextView totalPageText;
    private View selectedPanel;
    private KtvEventFrg eventFrg;
    private ImageView navButton;
    private ImageView phoneButton;

    @Override
    public final int getLayoutId() {
        return R.layout.ktv_introduce_frg;
    }

    @Override
    protected final String getPageName() {
        return null;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Registering here is paired with the unregister in onDetach. The bus stops delivering
        // messages once the fragment is detached from the activity.
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    @Override
    public final void initContentView(final View contentContainer,
                                      final LayoutInflater inflater) {
        nearbyInfo = (NearbyKtvInfo) getArguments().getSerializable("nearByKtvInfo");
        pageIndexText = (TextView) contentContainer.findViewById(R.id.tvSelPageIndex);
        totalPageText = (TextView) contentContainer.findViewById(R.id.tvTotalPage);
        selectedPanel = contentContainer.findViewById(R.id.llSelectedIndexPanel);
        navButton = (ImageView) contentContainer.findViewById(R.id.ivKtvDetail);
        phoneButton = (ImageView) contentContainer.findViewById(R.id.ivKtvPhoneNumber);
        phoneButton.setOnClickListener(this);
        navButton.setOnClickListener(this);
        selectedPanel.setVisibility(View.GONE);
        // Starts disabled. Outside code can reach the button through getNavButton to change that.
        navButton.setEnabled(false);
        eventFrg = new KtvEventFrg();
        final KtvPhotoFrg ktvPhotoFrg = new KtvPhotoFrg();
        ktvPhotoFrg.setArguments(getArguments());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragmentPagerImgs, ktvPhotoFrg).commit();
        eventFrg.setArguments(getArguments());
        getChildFragmentManager().beginTransaction().replace(R.id.llEventFrgContainer, eventFrg)
                .commit();
    }

    public void onEventMainThread(final KtvPhotoSelEventMsg selEventMsg) {
        // Example: the message (2, 5) shows "2" and "/5" and reveals the panel. A total of 0 hides
        // it, so with no photos the panel stays hidden as set in initContentView.
        if (selEventMsg.getTotalPage() > 0) {
            pageIndexText.setText(String.valueOf(selEventMsg.getSelPageIndex()));
            totalPageText.setText("/"
                    + String.valueOf(selEventMsg.getTotalPage()));
            selectedPanel.setVisibility(View.VISIBLE);
        } else {
            selectedPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ivKtvDetail:
                // A latitude or longitude of exactly 0 counts as no location, the same as missing
                // detail.
                if (detailInfo != null && detailInfo.latitude != 0
                        && detailInfo.longitude != 0) {
                    // Navigation also needs the device's own location, so an invalid current fix
                    // stops here with a message.
                    if (!LocationManager.getInstance().realLocation.isLocationValid()) {
                        FaceUtils.showToastResource(R.string.unknown_location);
                        return;
                    }
                    Intent intent = new Intent(activity, NaviStartActivity.class);
                    intent.putExtra("longitude", detailInfo.longitude);
                    intent.putExtra("latitude", detailInfo.latitude);
                    startActivity(intent);
                } else {
                    FaceUtils.showToastResource(R.string.ktv_nothing_location_info);
                }
                break;
            case R.id.ivKtvPhoneNumber:
                // Without a phone number only a message is shown; otherwise the number goes to the
                // dialog.
                if (KtvHelper.isEmptyString(nearbyInfo.phone)) {
                    FaceUtils.showToastResource(R.string.ktv_phone_empty);
                    return;
                }
                KtvHelper.showBindPhoneDialog(activity, nearbyInfo.phone);
                break;
            default:
                break;
        }
    }

    public static ImageView getNavButton(KtvIntroduceFrg introduceFrg) {
        return introduceFrg.navButton;
    }

    /**
     * Returns the value it stores, so callers can assign and use it in one expression.
     */
    public static KtvDetailInfo setDetailInfo(KtvIntroduceFrg introduceFrg, KtvDetailInfo ktvDetailInfo) {
        introduceFrg.detailInfo = ktvDetailInfo;
        return ktvDetailInfo;
    }

    public static KtvEventFrg getEventFrg(KtvIntroduceFrg introduceFrg) {
        return introduceFrg.eventFrg;
    }

    public static BaseFragmentActivity getHostActivity(KtvIntroduceFrg ktvIntroduceFrg) {
        return ktvIntroduceFrg.activity;
    }
}
