/*
 * Shows a group's detail screen: a header with avatar, background image, name and member count
 * sits above a member list, and the data comes from a "getGroupInfo" request sent on every resume.
 * The request's response goes to a GroupDetailCallback created here. The static accessors let that
 * callback and the other helper objects built with this activity read and write its private views
 * and state. The loading flag blocks a second fetch while one is pending and is cleared only
 * through clearLoading. onMenuAction handles menu item 1 by confirming an exit from the group and
 * item 2 by toggling the group's notifications with an "editGroup" request.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.MsgListGroupInfo;
import com.torbevo.kalaok.views.CircleImageView;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.ExitGroupClickListener;
import unnamed.GroupDetailBackClickListener;
import unnamed.GroupDetailCallback;
import unnamed.GroupDetailItemClickListener;
import unnamed.GroupMemberItem;
import unnamed.GroupOptCallback;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.ListItem;
import unnamed.LoadingDialogHelper;
import unnamed.LocationManager;
import unnamed.MessageAdapter;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;

public class GroupDetailActivity extends TitleBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    private WindowHintView hintView;
    private MessageAdapter adapter;
    private MsgListGroupInfo groupInfo;
    private ListView memberList;
    private ImageView backgroundImage;
    private TextView nameText, memberCountText;
    private ArrayList<ListItem> items;
    private CircleImageView avatarView;
    private View footerView, headerView;
    /**
     * loading guards fetchGroupInfo against duplicate requests; notifyEnabled holds the group's
     * notification setting, starts true, and changes only through setNotifyEnabled or a RESULT_OK
     * activity result.
     */
    private boolean loading = false, notifyEnabled = true;
    /**
     * Kept as the raw intent string and sent as a string in "getGroupInfo", while
     * groupInfo.groupId holds the same value parsed to an int for "editGroup".
     */
    private String groupId;
    private LoadingDialogHelper loadingDialog;
    /**
     * Both objects are built once per activity instance and reused for every click and every
     * fetch.
     */
    private View.OnClickListener headerClickListener = new GroupDetailBackClickListener(this);
    private HttpResultCallback groupInfoCallback = new GroupDetailCallback(this);

    /**
     * Each setter returns the value it stored, and each getter returns the live field rather than
     * a snapshot.
     */
    public static LoadingDialogHelper setLoadingDialog(GroupDetailActivity activity, LoadingDialogHelper loadingDialog) {
        activity.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    public static MsgListGroupInfo getGroupInfo(GroupDetailActivity activity) {
        return activity.groupInfo;
    }

    public static MsgListGroupInfo setGroupInfo(GroupDetailActivity activity, MsgListGroupInfo groupInfo) {
        activity.groupInfo = groupInfo;
        return groupInfo;
    }

    /**
     * Item 1 shows the confirmation only when the group name is non-empty, so the dialog is
     * skipped before a response has filled in the name; confirming is handled by
     * ExitGroupClickListener. Item 2 sends the inverse of the current notifyEnabled without
     * flipping it locally, leaving the result to the callback created with task id 2. Any other
     * value does nothing.
     */
    public static void onMenuAction(GroupDetailActivity activity, int item) {
        switch (item) {
            case 1:
                if (!KtvHelper.isEmptyString(activity.groupInfo.name)) {
                    KtvHelper.showDialogFull(activity, String.format(activity.getString(R.string.exit_group_confirm_format), activity.groupInfo.name),
                            activity.getString(R.string.dialog_title_confirm), activity.getString(R.string.dialog_yes_button),
                            activity.getString(R.string.dialog_cancel_button), new ExitGroupClickListener(activity), null);
                }
                break;
            case 2: {
                // 切换群消息提醒开关
                SignedRequest request = new SignedRequest("editGroup");
                request.putInt("groupId", activity.groupInfo.groupId);
                request.putBoolean("canNotify", !activity.notifyEnabled);
                AppServerClient.send(request, activity.createMemberCallback(2));
                break;
            }
            default:
                break;
        }
    }

    public static boolean setNotifyEnabled(GroupDetailActivity activity, boolean notifyEnabled) {
        activity.notifyEnabled = notifyEnabled;
        return notifyEnabled;
    }

    public static HttpResultCallback createMemberCallback(GroupDetailActivity activity, int taskId) {
        return activity.createMemberCallback(1);
    }

    public static void fetchGroupInfo(GroupDetailActivity activity) {
        activity.fetchGroupInfo();
    }

    /**
     * The boolean argument is ignored: the flag is always reset to false and false is returned.
     */
    public static boolean clearLoading(GroupDetailActivity activity, boolean loading) {
        activity.loading = false;
        return false;
    }

    public static LoadingDialogHelper getLoadingDialog(GroupDetailActivity activity) {
        return activity.loadingDialog;
    }

    public static boolean isNotifyEnabled(GroupDetailActivity activity) {
        return activity.notifyEnabled;
    }

    public static TextView getNameText(GroupDetailActivity activity) {
        return activity.nameText;
    }

    public static CircleImageView getAvatarView(GroupDetailActivity activity) {
        return activity.avatarView;
    }

    public static ImageView getBackgroundImage(GroupDetailActivity activity) {
        return activity.backgroundImage;
    }

    /**
     * This is the same list instance the adapter wraps, so entries added through it appear in the
     * member list once the adapter refreshes.
     */
    public static ArrayList getItems(GroupDetailActivity activity) {
        return activity.items;
    }

    public static TextView getMemberCountText(GroupDetailActivity activity) {
        return activity.memberCountText;
    }

    public static ListView getMemberList(GroupDetailActivity activity) {
        return activity.memberList;
    }

    public static MessageAdapter getAdapter(GroupDetailActivity activity) {
        return activity.adapter;
    }

    public static WindowHintView getHintView(GroupDetailActivity activity) {
        return activity.hintView;
    }

    @Override
    protected void onCreate() {
        // The "groupId" extra must be a numeric string: "123" parses to 123, while null or "abc"
        // makes Integer.parseInt throw and the activity fails to start. groupInfo starts as a
        // placeholder with only its id set, until setGroupInfo replaces it.
        setContentView(R.layout.activity_group_detail);
        groupId = getIntent().getStringExtra("groupId");
        groupInfo = new MsgListGroupInfo();
        groupInfo.groupId = Integer.parseInt(groupId);
    }
    @Override
    protected void initViews() {
        // The header is inflated without a parent and added below as a non-selectable header. This
        // shifts every list position by one row, which onItemClick has to account for.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_group_detail_header, null);
        avatarView = (CircleImageView)headerView.findViewById(R.id.group_avatar);
        backgroundImage = (ImageView)headerView.findViewById(R.id.group_background_image);
        nameText = (TextView)headerView.findViewById(R.id.group_email);
        memberCountText = (TextView)headerView.findViewById(R.id.group_member_count);
        // The member count reads as zero until a response supplies the real number.
        memberCountText.setText(String.format(getString(R.string.group_member_count_format), 0));
        // The "new chat" view lives inside the header, not at the bottom of the list; clicking it
        // opens the group chat through onClick.
        footerView = headerView.findViewById(R.id.group_new_chat);
        memberList = (ListView)findViewById(R.id.group_member_list);
        // The footer and header are added here, before initParams calls setAdapter. Older ListView
        // versions reject addHeaderView once an adapter is set, so initViews must run before
        // initParams.
        addListFooter(memberList);
        memberList.addHeaderView(headerView, null, false);
        hintView = (WindowHintView)findViewById(R.id.group_layout_hint);
        initTitle();
    }
    @Override
    protected void initParams() {
        headProgressBar.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        // The right button starts hidden with its expand icon already assigned; nothing in this
        // class makes it visible again.
        rightButton.setBackgroundResource(R.drawable.ic_action_expand);
        items = new ArrayList<ListItem>();
        adapter = new MessageAdapter(items);
        memberList.setAdapter(adapter);
    }
    /**
     * The progress bar is shown even when a fetch is already pending. LocationManager's
     * currentLocation must be non-null here, or reading the coordinates throws a
     * NullPointerException before the request is sent.
     */
    private void fetchGroupInfo() {
        moreBar.setVisibility(View.VISIBLE);
        if (!loading ) {
            loading = true;
            SignedRequest request = new SignedRequest("getGroupInfo");
            request.putString("groupId", groupId);
            request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
            request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
            AppServerClient.send(request, groupInfoCallback);
        }
    }
    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        footerView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        memberList.setOnItemClickListener(this);
        hintView.setClickListener(headerClickListener);
    }
    /**
     * groupId must be parseable as an int, because onCreate converts it with Integer.parseInt.
     */
    public static void start( Context context, String groupId ) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        fetchGroupInfo();
    }
    @Override
    public void onClick( View view ) {
        int id = view.getId();
        switch(id) {
            case R.id.click_right_id:{
                // The current notifyEnabled is passed to the action sheet, and the sheet's
                // selection is handled by GroupDetailItemClickListener.
                KtvHelper.showShareActionSheet(this, notifyEnabled, new GroupDetailItemClickListener(this));
                break;
            }
            case R.id.group_new_chat: {
                ChatActivity.startGroupChat(this, String.valueOf(groupId), true,1);
                break;
            }
            case R.id.backButton: {
                finish();
                break;
            }
        }
        
    }
    private HttpResultCallback createMemberCallback(int taskId) {
        return new GroupOptCallback(this, taskId);
    }
    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // getItemIdAtPosition turns the raw list position, which counts the header row, into the
        // id the wrapped adapter reports, and that id is used as an index into items. Every entry
        // there must be a GroupMemberItem, or the cast throws ClassCastException.
        KtvUserInfoActivity.start(context, ((GroupMemberItem)items.get((int)parent.getItemIdAtPosition(position))).person, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    	// Only RESULT_OK updates notifyEnabled. A missing "isOpenVoice" extra reads as false, and
    	// data must be non-null in that case, or getBooleanExtra throws.
    	if( resultCode == Activity.RESULT_OK )
    	{
    		notifyEnabled = data.getBooleanExtra("isOpenVoice", false);
    		
     	}
    	super.onActivityResult(requestCode, resultCode, data);
    }
	/**
	 * Returns a fixed tag string that identifies this screen.
	 */
	@Override
	protected String getTagForSunFlower() {
		return "群信息界面";
	}

}
