/*
 * Share screen for a pk arena. It fetches share content for an arena, KTV and room, then lets
 * PkShakeLogic share to one of two targets. Callers use start (current room codes, shake texts) or
 * startWithCodes (given codes, start texts); both go through startWithParams, whose extras
 * initViews reads back. Callback classes reach the banner, shake view and logic through static
 * accessors, and register JavaScript bridge listeners through static setters. onDestroy cleans
 * every listener that was set. Pk status events rerun the share request with a
 * BannerOnlyShareListener.
 */
package com.iflytek.fightsong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.fightsong.msg.PkStatusChangeMsg;
import com.iflytek.jsnative.OnJavaScriptNativeListener;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

import unnamed.AppComponent;
import unnamed.BannerOnlyShareListener;
import unnamed.KtvHelper;
import unnamed.PkShakeShareRequestCallback;
import unnamed.ShakeShareAddrRequest;
import unnamed.UserSession;

public class PkShakeActivity extends AbsTitleActivity implements View.OnClickListener {
    private String arenaNo;
    private String ktvCode;
    private String roomCode;
    private String defaultTitle;
    private String bannerTip;

    private View shakeView;
    private TextView bannerText;

    private PkShakeLogic logic;

    private OnJavaScriptNativeListener circleShareListener;
    private OnJavaScriptNativeListener wxShareListener;
    private OnJavaScriptNativeListener shareResultListener;
    private OnJavaScriptNativeListener shakeListener;
    private OnJavaScriptNativeListener closeListener;

    /**
     * Static accessors let callback classes reach this activity's private views and logic; each
     * setter stores the listener and returns it, so the caller keeps the same reference.
     */
    public static TextView getBannerText(PkShakeActivity activity) {
        return activity.bannerText;
    }

    public static OnJavaScriptNativeListener setCircleShareListener(PkShakeActivity activity, OnJavaScriptNativeListener listener) {
        activity.circleShareListener = listener;
        return listener;
    }

    public static PkShakeLogic getLogic(PkShakeActivity activity) {
        return activity.logic;
    }

    public static OnJavaScriptNativeListener setWxShareListener(PkShakeActivity activity, OnJavaScriptNativeListener listener) {
        activity.wxShareListener = listener;
        return listener;
    }

    public static View getShakeView(PkShakeActivity activity) {
        return activity.shakeView;
    }

    public static OnJavaScriptNativeListener setShareResultListener(PkShakeActivity activity, OnJavaScriptNativeListener listener) {
        activity.shareResultListener = listener;
        return listener;
    }

    public static OnJavaScriptNativeListener setShakeListener(PkShakeActivity activity, OnJavaScriptNativeListener listener) {
        activity.shakeListener = listener;
        return listener;
    }

    public static OnJavaScriptNativeListener setCloseListener(PkShakeActivity activity, OnJavaScriptNativeListener listener) {
        activity.closeListener = listener;
        return listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so status messages reach this activity
        // only while it exists.
        AppComponent.getInstance().eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        //事件总线解绑
        AppComponent.getInstance().eventBus.unregister(this);
        super.onDestroy();
        //消除 jsbridge 的通信
        if (circleShareListener != null) {
            circleShareListener.clean();
        }
        if (wxShareListener != null) {
            wxShareListener.clean();
        }
        if (shareResultListener != null) {
            shareResultListener.clean();
        }
        if (shakeListener != null) {
            shakeListener.clean();
        }
        if (closeListener != null) {
            closeListener.clean();
        }
    }

    public static void start(Context context, String arenaNo) {
        // Without a current room, both codes are sent as empty strings.
        PkShakeActivity.startWithParams(context, arenaNo,
                UserSession.hasRoom() ? UserSession.currentRoom.ktvCode : "",
                UserSession.hasRoom() ? UserSession.currentRoom.roomCode : "",
                KtvApplication.getInstance().getString(R.string.pk_shake_tip_text), KtvApplication.getInstance().getString(R.string.pk_shake_default_title));
    }

    public static void startWithCodes(Context context, String arenaNo, String ktvCode, String roomCode) {
        PkShakeActivity.startWithParams(context, arenaNo, ktvCode, roomCode,
                KtvApplication.getInstance().getString(R.string.pk_start_tip_text), KtvApplication.getInstance().getString(R.string.pk_start_default_title));
    }

    /**
     * Puts every value into the intent under the keys below, and initViews reads them back with
     * the same keys.
     */
    private static void startWithParams(Context context, String arenaNo, String ktvCode, String roomCode, String bannerTip, String def) {
        Intent intent = new Intent(context, PkShakeActivity.class);
        intent.putExtra(arenaNoKey, arenaNo);
        intent.putExtra(ktvCodeKey, ktvCode);
        intent.putExtra(roomCodeKey, roomCode);
        intent.putExtra(bannerTipKey, bannerTip);
        intent.putExtra(defaultTitleKey, def);
        context.startActivity(intent);
    }

    /**
     * Extra keys shared by startWithParams and initViews; changing one side alone makes initViews
     * read null.
     */
    private static String defaultTitleKey = "defTitleKey";
    private static String bannerTipKey = "bannerTipKey";
    private static String arenaNoKey = "arenaNoKey";
    private static String ktvCodeKey = "ktvCodeKey";
    private static String roomCodeKey = "roomCodeKey";

    @Override
    protected final int getContentLayoutId() {
        //加载界面
        return R.layout.pk_shake_activity;
    }

    @Override
    protected final String getTitleText() {
        //标题
        return defaultTitle;
    }

    @Override
    protected final void initViews(View container) {
        bannerText = (TextView) container.findViewById(R.id.banner_text);
        shakeView = container.findViewById(R.id.shaking_widget);
        // The shake widget starts hidden.
        shakeView.setVisibility(View.GONE);

        container.findViewById(R.id.wechat_share_btn).setOnClickListener(this);
        container.findViewById(R.id.circle_share_btn).setOnClickListener(this);

        arenaNo = getIntent().getStringExtra(arenaNoKey);
        ktvCode = getIntent().getStringExtra(ktvCodeKey);
        roomCode = getIntent().getStringExtra(roomCodeKey);

        bannerTip = getIntent().getStringExtra(bannerTipKey);
        defaultTitle = getIntent().getStringExtra(defaultTitleKey);

        bannerText.setText(bannerTip);

        // The logic needs arenaNo before any share, because shareWithCallback sends it in
        // PkShareContentRequest.
        logic = new PkShakeLogic(this);
        logic.arenaNo = arenaNo;

        // Progress shows while the share-address request for this arena, KTV and room runs
        // asynchronously, with its result going to PkShakeShareRequestCallback.
        showProgressById(R.string.loading_hint);
        //获取内容
        new ShakeShareAddrRequest(arenaNo, ktvCode, roomCode).ensureParams()
                .executeAsync(new PkShakeShareRequestCallback(this));
    }

    public final void setBannerText(String text) {
        // Text that fails KtvHelper.hasLength leaves the banner unchanged, for example keeping the
        // tip from the intent.
        if (KtvHelper.hasLength(text)) {
            bannerText.setText(text);
        }
    }

    @Override
    protected final String getPageName() {
        return "摇一摇界面";
    }

    @Override
    public void onClick(View v) {
        // Other ids are ignored; the two buttons map to the WX and FCircle share types.
        switch (v.getId()) {
            case R.id.wechat_share_btn:
                logic.share(PkShakeLogic.EShakeShareType.WX);
                break;
            case R.id.circle_share_btn:
                logic.share(PkShakeLogic.EShakeShareType.FCircle);
                break;
        }
    }

    public void onEventMainThread(PkStatusChangeMsg msg) {
        // Stores the latest status so share can refuse a dead link, then reruns the share-content
        // request with an empty uri type.
        logic.statusMsg = msg;
        logic.shareWithCallback(new BannerOnlyShareListener(logic), "");
    }
}
