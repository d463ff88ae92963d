/*
 * Hosts a chat screen, either a group chat or a one-to-one chat, chosen by the "chatType" extra
 * that the static starters put into the Intent. onCreate reads the extras, sets chatTargetId and
 * builds a ChatPresenter whose view fills the chat section. It also registers with the application
 * event bus, so ChattingData events start a file download through RecordingController. The
 * overflow button opens a sheet whose choice returns through ChatMenuListener into
 * handleMenuAction, which toggles group notifications, confirms leaving the group or wipes stored
 * messages. Group details arrive through onGroupInfo, and the listeners and callbacks read private
 * state through the static accessors.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;

import java.io.Serializable;

import unnamed.ChatActionCallback;
import unnamed.ChatActivityListener;
import unnamed.ChatDatabase;
import unnamed.ChatInputView;
import unnamed.ChatLeaveGroupListener;
import unnamed.ChatMenuListener;
import unnamed.ChatPresenter;
import unnamed.ChatSessionCache;
import unnamed.DateUtils;
import unnamed.GroupInfoListener;
import unnamed.GroupNameUpdater;
import unnamed.AppServerClient;
import unnamed.IndexedClickListener;
import unnamed.KtvHelper;
import unnamed.LoadingDialogHelper;
import unnamed.RecordingController;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;

/**
 * One screen for both group and private chats. chatTargetId holds the numeric group id or the
 * other user's uid. instance holds the most recently created activity until it is destroyed.
 */
public class ChatActivity extends BaseFragmentActivity implements View.OnClickListener, GroupInfoListener {
    private boolean isGroupChat = false;
    private boolean isOnline = false;
    /**
     * Static: holds the last ChattingData passed to openChat, is shared by all instances and
     * outlives the activity. Action 4 compares it with the open chat.
     */
    private static ChattingData currentChatData;
    private RecordingController messageAdapter;
    private Button backButton;
    private Button moreButton;
    private TextView titleView;
    private ChatPresenter presenter;
    private LoadingDialogHelper pageHelper;
    private MsgListGroupInfo groupInfo = null;
    private int chatTargetId = -1;
    /**
     * Starts true and is overwritten with the group's canNotify value in onGroupInfo. finish
     * returns it to the caller as the isOpenVoice extra.
     */
    private boolean notifyEnabled = true;
    private String groupId;
    private KtvPersosnInfo privateUser;
    private static ChatActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_chat);
        KtvApplication.getInstance().eventBus.register(this);
        messageAdapter = new RecordingController(this);
        instance = this;
        ChatActivity activityContext = ChatActivity.this;
        Bundle args = activityContext.getIntent().getExtras();
        // True means a group chat. The private branch casts userInfo and reads its uid, so a
        // private-chat Intent must carry userInfo.
        isGroupChat = args.getBoolean("chatType");
        if (isGroupChat) {
            groupId = args.getString("groupId");
            // groupId must be a decimal integer string, for example "1024" gives 1024.
            // Integer.parseInt throws NumberFormatException on anything else.
            chatTargetId = Integer.parseInt(groupId);
        } else {
            privateUser = (KtvPersosnInfo) args.getSerializable("userInfo");
            chatTargetId = privateUser.uid;
        }
        // Only startGroupChat puts this extra, so every other entry path reads the default false.
        isOnline = args.getBoolean("isOnline", false);

        pageHelper = new LoadingDialogHelper(activityContext);
        presenter = new ChatPresenter(activityContext, null);
        presenter.arguments = args;
        presenter.panel = this;

        FrameLayout chatSection = (FrameLayout) activityContext
                .findViewById(R.id.chat_section);
        chatSection.addView(
                presenter.createView(activityContext.getLayoutInflater()));
        backButton = (Button) findViewById(R.id.left_btn);
        moreButton = (Button) findViewById(R.id.right_btn);
        titleView = (TextView) findViewById(R.id.top_title);
        backButton.setOnClickListener(activityContext);
        moreButton.setOnClickListener(activityContext);
        // Group chats get their title once the group info arrives.
        if (privateUser != null) {
            titleView.setText(privateUser.username);
        }
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setBackgroundResource(R.drawable.btn_chat_overflow_menu);
        presenter.soundListener = new ChatActivityListener(
                activityContext);

        // Forces the input area into record mode, hides the toggle and close buttons and shows the
        // send button.
        ChatInputView input = presenter.chatView;
        input.recordMode = true;
        input.toggleButton.setVisibility(View.GONE);
        input.closeButton.setVisibility(View.GONE);
        input.sendButton.setVisibility(View.VISIBLE);
    }

    /**
     * Receives ChattingData events from the application event bus, which the activity joins in
     * onCreate and leaves in onDestroy, and passes the message to downloadFile.
     */
    public void onEventMainThread(ChattingData cd) {
        messageAdapter.downloadFile(cd.message);
    }

    /**
     * Uses plain startActivity, so no result comes back to the caller.
     */
    public static void startPrivateChat(Context context,
            Serializable userInfo, boolean isOnline) {
        Bundle args = new Bundle();
        args.putSerializable("userInfo", userInfo);
        args.putBoolean("chatType", false);

        Intent intent = new Intent();
        intent.putExtras(args);
        intent.setClass(context, ChatActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses startActivityForResult. When the chat closes, finish sets RESULT_OK with the
     * isOpenVoice extra for the caller's requestCode.
     */
    public static void startGroupChat(Activity activity, String groupId,
            boolean isOnline, int requestCode) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putBoolean("chatType", true);
        args.putBoolean("isOnline", isOnline);

        Intent intent = new Intent();
        intent.putExtras(args);
        intent.setClass(activity, ChatActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Remembers chatData in currentChatData, updates the session mode in ChatSessionCache, then
     * opens the chat. Type 2 is a group: its groupId string is parsed as a long for the cache and
     * passed unchanged in the Intent, and no isOnline extra is added. Any other type is opened as
     * a private chat keyed by userInfo.uid.
     */
    public static void openChat(Context context,
            ChattingData chatData) {
        currentChatData = chatData;
        if (chatData.type == 2) {
            ChatSessionCache.updateMsgMode(
                    Long.parseLong(chatData.groupId),
                    1, 2);
            String groupId = chatData.groupId;
            Bundle args = new Bundle();
            args.putString("groupId", groupId);
            args.putBoolean("chatType", true);

            Intent intent = new Intent();
            intent.putExtras(args);
            intent.setClass(context, ChatActivity.class);
            context.startActivity(intent);
            return;
        }
        ChatSessionCache
                .updateMsgMode(
                        chatData.userInfo.uid,
                        1, 1);
        startPrivateChat(context,
                chatData.userInfo, false);
    }

    public void onBackPressed() {
        finish();
    }

    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.setVisible(true);
        }
    }

    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            // clearCurrent is static; the presenter check only skips it when onCreate never built
            // a presenter.
            ChatPresenter.clearCurrent();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        KtvApplication.getInstance().eventBus
                .unregister(this);
        // Clears instance only if it still points here, so destroying an older activity does not
        // drop a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    public void finish() {
        // While the face container is visible, this call only hides it. The chat finishes with
        // RESULT_OK only when the container is already GONE.
        if (presenter.chatView.faceContainer
                .getVisibility() == View.GONE) {
            Intent intent = new Intent();
            intent.putExtra("isOpenVoice", notifyEnabled);
            setResult(RESULT_OK, intent);
            super.finish();
        } else {
            presenter.chatView.faceContainer
                    .setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // When hideInputIfShown returns true, the tap does nothing more. Otherwise finish
            // runs, which may first just close the face container.
            if (!DateUtils.hideInputIfShown(
                    this)) {
                finish();
            }
        } else if (v == moreButton) {
            // Sheet type is 2 for an online group chat, 1 for other group chats and 0 for private
            // chats. The same number goes to ChatMenuListener and to showReportSheet, together
            // with the current notify setting.
            if (isOnline && isGroupChat) {
                KtvHelper.showReportSheet(
                        this,
                        buildConfirmCallback(2), 2, notifyEnabled);
            } else if (isGroupChat) {
                KtvHelper.showReportSheet(
                        this,
                        buildConfirmCallback(1), 1, notifyEnabled);
            } else {
                KtvHelper.showReportSheet(
                        this,
                        buildConfirmCallback(0), 0, notifyEnabled);
            }
        }
    }

    private IndexedClickListener buildConfirmCallback(
            int type) {
        return new ChatMenuListener(this,
                type);
    }

    /**
     * Shows the text in a yes/no dialog with an empty second text, passing confirmCallback for one
     * button and null for the other.
     */
    public static void askConfirm(ChatActivity o, String string,
            IndexedClickListener confirmCallback) {
        KtvHelper.showDialogFull(o, string, "",
                o.getString(R.string.yes),
                o.getString(R.string.no),
                confirmCallback, null);
    }

    private HttpResultCallback buildCallback(int actionType) {
        return new ChatActionCallback(this,
                actionType);
    }

    public static ChatPresenter getChatView(ChatActivity activity) {
        return activity.presenter;
    }

    /**
     * which is the chosen action code; codes other than 2, 3 and 4 do nothing.
     */
    public static void handleMenuAction(ChatActivity o, int which) {
        switch (which) {
        case 3:
            // toggle group notifications
            SignedRequest request = new SignedRequest(
                    "editGroup");
            // Sends the inverse of the current flag but leaves notifyEnabled unchanged here;
            // setNotifyEnabled is the public setter for it.
            request.putInt("groupId",
                    o.chatTargetId);
            request.putBoolean("canNotify",
                    !o.notifyEnabled);
            AppServerClient.send(request,
                    o.buildCallback(3));
            break;
        case 2:
            // confirm leaving the group
            KtvHelper.showDialogFull(o,
                    String.format(
                            o.getString(
                                    R.string.leave_group),
                            o.groupInfo.name),
                    o.getString(R.string.btn_ok),
                    o.getString(R.string.dialog_yes_button),
                    o.getString(R.string.no),
                    new ChatLeaveGroupListener(o),
                    null);
            break;
        case 4:
            // clear the local chat history
            if (currentChatData != null && (currentChatData.type == 2
                    ? o.isGroupChat && currentChatData.groupId.equals(o.groupId)
                    : !o.isGroupChat && currentChatData.userInfo.uid == o.chatTargetId)) {
                ChatSessionCache
                        .removeSession(
                                currentChatData);
            }
            ChatDatabase.getInstance()
                    .deleteGroupMsgs(
                            o.chatTargetId);
            o.presenter.clearList();
            break;
        default:
            break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Refreshes only for request code 100 with a true "change" extra; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data.getBooleanExtra("change",
                    false)) {
                presenter.refresh();
            }
        }
    }

    public static boolean setNotifyEnabled(ChatActivity o, boolean enabled) {
        // The assignment expression both stores the value and returns it.
        return (o.notifyEnabled = enabled);
    }

    public static MsgListGroupInfo getGroupInfo(ChatActivity o) {
        return o.groupInfo;
    }

    public static KtvPersosnInfo getPrivateUser(ChatActivity o) {
        return o.privateUser;
    }

    public static ChattingData getCurrentChatData() {
        return currentChatData;
    }

    public static LoadingDialogHelper getPageHelper(ChatActivity o) {
        return o.pageHelper;
    }

    public static int getChatTargetId(ChatActivity o) {
        return o.chatTargetId;
    }

    public static String getGroupId(ChatActivity o) {
        return o.groupId;
    }

    public static RecordingController getMessageAdapter(
            ChatActivity o) {
        return o.messageAdapter;
    }

    public static boolean isNotifyEnabled(ChatActivity o) {
        return o.notifyEnabled;
    }

    public static TextView getTitleView(ChatActivity o) {
        return o.titleView;
    }

    public static HttpResultCallback createCallbackFor(
            ChatActivity o, int flagAfter) {
        return o.buildCallback(flagAfter);
    }

    /**
     * Null when no ChatActivity has been created, or after the last-created one is destroyed.
     */
    public static ChatActivity getInstance() {
        return instance;
    }

    @Override
    protected final String getPageName() {
        return "\u804a\u5929\u9875\u9762";
    }

    @Override
    public final void onGroupInfo(MsgListGroupInfo groupInfo) {
        notifyEnabled = groupInfo.canNotify;
        this.groupInfo = groupInfo;
        // The Handler binds to the calling thread's Looper, so the title update runs as a later
        // message on that thread rather than inline. The calling thread must have a Looper.
        Handler handler = new Handler();
        handler.post(new GroupNameUpdater(this, groupInfo));
    }
}
