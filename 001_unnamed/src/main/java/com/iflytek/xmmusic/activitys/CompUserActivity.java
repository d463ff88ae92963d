/*
 * Lists the users in the current room. onResume decides whether to query them through
 * KtvHelper.queryRoomUsers, and UserListCallback handles the reply through the public fields and
 * resetLoading. onResume also sets the title with the room's user count. Tapping a row opens that
 * user's TaUserCenterActivity.
 */
package com.iflytek.xmmusic.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iflytek.usr.ui.TaUserCenterActivity;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.UserListCallback;
import unnamed.MemberListAdapter;
import unnamed.UserSession;
import unnamed.HttpResultCallback;
import unnamed.KtvHelper;
import unnamed.MessageAdapter;
import unnamed.ListItem;

public class CompUserActivity extends AbsTitleActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    public WindowHintView hintView;
    private View footerView;
    public View loadingView;
    private boolean loading = false;
    public MessageAdapter adapter;
    public ArrayList<ListItem> users;
    /**
     * Time of the last query, in milliseconds since the epoch; 0 means no query yet.
     */
    private long lastLoadTime = 0l;

    private HttpResultCallback responseCallback = new UserListCallback(this);

    @Override
    public void onResume() {
        super.onResume();
        // reload when the list is empty or older than ten seconds
        if (UserSession.currentRoom != null && (users.size() == 0 || System.currentTimeMillis()
                - lastLoadTime >= 10000)) {
            lastLoadTime = System.currentTimeMillis();
            if (!loading) {
                hintView.setVisibility(View.GONE);
                loading = true;
                loadingView.setVisibility(View.VISIBLE);
                KtvHelper.queryRoomUsers(responseCallback);
            }
        }

        // The title shows the room's user count in parentheses when a room is held, and the plain
        // title otherwise.
        if (UserSession.hasRoom()) {
            titleLabel.setText(
                    "包厢用户(" + UserSession.currentRoom.roomUserCount + ")");
        } else {
            titleLabel.setText("包厢用户");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Ignores positions outside users, such as the footer row at index users.size(). Otherwise
        // it casts the row item to MemberListAdapter to read person.uid.
        if (position < 0 || position >= users.size()) {
            return;
        }
        TaUserCenterActivity.start(this, ((MemberListAdapter) users.get(position)).person.uid);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.listlayout;
    }

    @Override
    protected final void initViews(View view) {
        users = new ArrayList<ListItem>();
        adapter = new MessageAdapter(users);
        footerView = LayoutInflater.from(this).inflate(
                R.layout.xlistview_footer, null);
        loadingView = footerView.findViewById(R.id.listLayout);
        footerView.findViewById(R.id.xlistview_footer_progressbar);
        hintView = (WindowHintView) view.findViewById(R.id.windowview);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.addFooterView(footerView);
        listView.setAdapter(this.adapter);
    }

    @Override
    protected final String getTitleText() {
        return "包厢用户";
    }

    @Override
    protected final String getPageName() {
        return "包厢内用户";
    }

    // Always clears the loading flag; the argument is ignored.
    public static boolean resetLoading(CompUserActivity o, boolean loading) {
        return (o.loading = false);
    }
}
