/*
 * Runs the barrage chat screen: a pull-to-refresh list fed by a paged BarrageController, plus a
 * chat input whose sent text becomes a JSON ChattingData posted through KtvHelper. initViews finds
 * the views and wires the helper listener classes. initParams must come after it, because it puts
 * the controller's adapter on the listView found there. The static accessors let those helper
 * classes reach private fields. The screen registers on the application event bus in onCreate,
 * unregisters in onDestroy, and closes itself when a RoomResetEventMsg arrives on the main thread.
 */
package com.iflytek.offlinektv.gift;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.BaseActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.controller.RoomResetEventMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.CheckSoftInputLayout;
import com.torbevo.kalaok.views.WindowHintView;

import unnamed.UserSession;
import unnamed.BarrageAdapter;
import unnamed.BarrageController;
import unnamed.BarrageDirectionListener;
import unnamed.BarrageEntityListener;
import unnamed.BarrageHandler;
import unnamed.BarrageLoadListener;
import unnamed.BarrageRefreshClickListener;
import unnamed.BarrageRefreshListener;
import unnamed.BarrageSendCallback;
import unnamed.ListItemAdapter;
import unnamed.ChatInputView;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.PagedDataSource;
import unnamed.ScreenUtil;
import unnamed.ShowViewRunnable;
import unnamed.TextCallback;
import unnamed.UiThreadHelper;

/**
 * 弹幕界面，用于聊天和显示弹幕
 */
public class BarrageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextCallback {

    /**
     * Created on the first send and reused for later ones; it is public so callbacks outside this
     * class can reach it.
     */
    public LoadingDialog loadingDialog;
    private BarrageHandler handler;

    private Activity activity;

    /**
     * 软键盘高度改变监听控件
     */
    private CheckSoftInputLayout softInputLayout;
    /**
     * 关闭
     */
    private ImageView closeButton;

    private View bottomPanel;
    private FrameLayout panelContainer;

    //下拉刷新
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private WindowHintView hintView;
    private ListItemAdapter listAdapter;
    private PagedDataSource dataSource;

    private ChatInputView chatInput;
    //表情按钮
    private View faceToggleButton;

    // 供外部回调类使用的访问方法
    public static BarrageHandler getHandler(BarrageActivity activity) {
        return activity.handler;
    }

    /**
     * Hands the hint view the current page, the item count and the result code so it can show the
     * load outcome, then makes a tap on the hint retry through BarrageRefreshClickListener.
     */
    public static void showLoadResult(BarrageActivity activity, BaseResultJson json) {
        activity.hintView.showResult(BarrageActivity.class, activity.dataSource.getPage(), 0, json.code, activity.listAdapter.getCount());
        activity.hintView.setHintListener(new BarrageRefreshClickListener(activity));
    }

    public static void sendMessage(BarrageActivity activity, String message) {
        activity.sendMessage(message);
    }

    public static PagedDataSource getDataSource(BarrageActivity activity) {
        return activity.dataSource;
    }

    public static WindowHintView getHintView(BarrageActivity activity) {
        return activity.hintView;
    }

    public static PullToRefreshListView getRefreshListView(BarrageActivity activity) {
        return activity.refreshListView;
    }

    public static View getBottomPanel(BarrageActivity activity) {
        return activity.bottomPanel;
    }

    public static ChatInputView getChatInput(BarrageActivity activity) {
        return activity.chatInput;
    }

    @Override
    protected void onCreate() {
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        setContentView(R.layout.activity_barrage);
        activity = this;

        // Paired with the unregister in onDestroy; without it onEventMainThread never receives
        // room resets.
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    protected String getTagForSunFlower() {
        return "\u5f39\u5e55\u754c\u9762";
    }

    @Override
    protected void initViews() {
        findViewById(R.id.txt_comment_number);
        faceToggleButton = findViewById(R.id.btn_faceToggle);
        faceToggleButton.setOnClickListener(this);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);

        // Built before the listeners below, which may reach it through getHandler.
        handler = new BarrageHandler(this);

        softInputLayout = (CheckSoftInputLayout) findViewById(R.id.layout_checkSoftInput);
        softInputLayout.setOnResizeListener(new BarrageDirectionListener(BarrageActivity.this));

        bottomPanel = findViewById(R.id.layout_bottom);

        refreshListView = (PullToRefreshListView) findViewById(R.id.listview_barrage);
        refreshListView.setOnRefreshListener(new BarrageRefreshListener(this));
        listView = refreshListView.getRefreshableView();
        listView.setSelector(new ColorDrawable(0)); //透明选中背景
        hintView = (WindowHintView) findViewById(R.id.view_barrage_hint);

        panelContainer = (FrameLayout) findViewById(R.id.layout_panels);
        chatInput = new ChatInputView(activity, R.layout.layout_panel_chat_input);
        panelContainer.addView(chatInput.inflate2(LayoutInflater.from(activity)));
        // Registers this activity as the input view's TextCallback; showMessage then turns typed
        // text into a send.
        chatInput.inputListener = BarrageActivity.this;
    }

    @Override
    protected void initParams() {
        // Needs listView from initViews. The adapter is taken from the data source, so the list
        // shows whatever the controller loads.
        dataSource = new BarrageController(new BarrageLoadListener(this), new BarrageEntityListener(this));
        listAdapter = dataSource.getData();
        listView.setAdapter(listAdapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading starts only when the list is empty. Coming back to the screen keeps barrages
        // that are already loaded. The load starts as a pull down does: the served PullToRefresh
        // 2.1.1 does not call the refresh listener from setRefreshing.
        if (listAdapter.getCount() == 0) {
            refreshListView.setRefreshing();
            dataSource.refresh();
        }
        // Runs on every resume, unlike the conditional load above.
        chatInput.reloadCategories();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void showMessage(String message) {
        sendMessage(message);
    }

    private void sendMessage(String message) {
        // The loading text is set only when the dialog is first made; later sends just show it
        // again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(BarrageActivity.this);
            loadingDialog.showLoading(getString(R.string.send_message));
        }
        loadingDialog.show();
        ChattingData data = new ChattingData();
        // The empty-string concatenation turns the numeric uid into its decimal text, e.g. uid 42
        // becomes "42". Requires UserSession.currentUser to be set.
        data.from = "" + UserSession.currentUser.uid;
        KtvPersosnInfo userInfo = new KtvPersosnInfo();
        userInfo.avatar = UserSession.currentUser.avatar;
        userInfo.birthday = UserSession.currentUser.birthday;
        userInfo.username = UserSession.currentUser.username;
        userInfo.uid = UserSession.currentUser.uid;
        data.userInfo = userInfo;
        data.type = 2;

        // Without a current room, to and groupId stay unset in the message.
        if (UserSession.hasRoom()) {
            data.to = "" + UserSession.currentRoom.groupId;
            data.groupId = "" + UserSession.currentRoom.groupId;
        }
        data.message = message;
        KtvHelper.parseMessageFlags(data);
        // Flags are parsed into the message before it is serialized with fastjson; the reply goes
        // to BarrageSendCallback.
        KtvHelper.sendBarrage(JSON.toJSONString(data), new BarrageSendCallback(this));
    }

    @Override
    public final void setBusy(boolean busy) {
        // Only a true value acts, by hiding the bottom panel; false leaves the panel as it is.
        if (busy) {
            bottomPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        chatInput.release();
        // Also reset here so exits that skip the close button still clear the adapter colors.
        BarrageAdapter.resetColors();
        KtvApplication.getInstance().eventBus.unregister(this);
    }


    /**
     * 在主线程中,用来接收房间被重置的消息
     */
    public void onEventMainThread(RoomResetEventMsg msg) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // Hides the input panel and resets colors before finishing; onDestroy resets them
                // again.
                chatInput.hideInputPanel();
                BarrageAdapter.resetColors();
                finish();
                break;
            case R.id.btn_faceToggle:
                // The runnable is posted 20 ms later only when ScreenUtil.isValid passes; the
                // hiding below runs either way.
                if (ScreenUtil.isValid(activity)) {
                    // 延迟执行
                    UiThreadHelper.postDelayed(20, new ShowViewRunnable(BarrageActivity.this));
                }
                // This branch only closes the face panel and brings the bottom panel back; it
                // never opens the face panel itself.
                if (chatInput.faceContainer.getVisibility() == View.VISIBLE) {
                    chatInput.faceContainer.setVisibility(View.GONE);
                    bottomPanel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
