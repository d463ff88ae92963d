/*
 * Friend search screen: a ListView bound to friendAdapter.listAdapter, a search box with a clear
 * button, a text watcher, and an editor-action listener. Tapping a row stores that user in
 * selectedFriend and opens their user center. When a result comes back, request 789 copies the
 * returned "type" onto the stored user and redraws, and request 456 refreshes the adapter.
 * Scrolling goes through a ScrollListener that wraps FindFriendRefreshListener, and the static
 * loadMore lets such helpers trigger a refresh from outside.
 */
package com.iflytek.ui.findfriend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.DateUtils;
import unnamed.ScrollListener;
import unnamed.Refreshable;
import unnamed.FindFriendRefreshListener;
import unnamed.FriendSearchTextWatcher;
import unnamed.SearchEditorListener;
import unnamed.SearchFocusListener;
import unnamed.FriendAdapter;
import unnamed.KfriendUserItem;

public class FindFriendActivity extends AbsTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    private EditText searchEdit;
    private TextView searchHint;
    private ImageView clearButton;
    
    private FriendAdapter friendAdapter = new FriendAdapter();
    private Refreshable scrollListener = new FindFriendRefreshListener(this);
    
    public ListView listView;
    private KfriendUserItem selectedFriend;
    @Override
    protected final int getContentLayoutId()
    {
	return R.layout.fm_find_friend;
    }

    @Override
    protected final String getTitleText()
    {
	return "找朋友";
    }

    @Override
    protected final void initViews(View contentView)
    {
        listView = (ListView) contentView.findViewById(R.id.find_searchListView);
        searchEdit = (EditText) contentView.findViewById(R.id.et_search);
		searchHint = (TextView) contentView.findViewById(R.id.tv_search_hint);
		searchHint.setText(R.string.find_friend_search_hint);
		clearButton = (ImageView) contentView.findViewById(R.id.iv_quxiao);
		// The clear button starts hidden, so the empty search box shows no clear control.
		clearButton.setVisibility(View.INVISIBLE);
        listView.setAdapter(friendAdapter.listAdapter);
        listView.setOnItemClickListener(this);
        
        clearButton.setOnClickListener(this);
        // The Refreshable is wrapped rather than set directly because ListView accepts only an
        // OnScrollListener.
        ScrollListener listener = new ScrollListener(scrollListener);
        listView.setOnScrollListener(listener);
        
        DateUtils.setupSearchToggle(contentView.findViewById(R.id.lnrSerachHor), contentView.findViewById(R.id.tv_qxsearch) , new SearchFocusListener(this));
        searchEdit.addTextChangedListener(new FriendSearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new SearchEditorListener(this));
    }
    
    @Override
    public void onClick(View view)
    {
	// Compared by identity with the stored button, so a click from any other view is ignored.
	if(view == clearButton) {
	    // setText notifies the TextWatcher added in initViews, so clearing also runs the
	    // search-text handling.
	    searchEdit.setText("");
	}
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
        	 // A position at or past the end of users, such as 10 with 10 users, returns without
        	 // opening anything. Any exception during the lookup also aborts the tap.
        	 if(position<friendAdapter.listAdapter.users.size())
        		 selectedFriend = friendAdapter.listAdapter.users.get(position);
        	 else
        		 return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Reads the same element just stored in selectedFriend, so the opened user and the one
        // later updated in onActivityResult match.
        TaUserCenterActivity.start(this, friendAdapter.listAdapter.users.get(position).person.uid);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled or other codes leave the list unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 789) {
                    // Expects a non-null Intent for request 789; a missing "type" extra yields
                    // null, which is still written.
                    String type = data.getStringExtra("type");
                    if (selectedFriend!=null) {
                        // The stored object is still the element inside users, so changing it in
                        // place and notifying the adapter updates the visible row.
                        selectedFriend.person.type = type;
                        friendAdapter.listAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == 456) {
                    friendAdapter.refresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected final String getPageName()
    {
	return "找朋友";
    }

    /**
     * A static entry point so listener objects holding only the activity can reach the private
     * adapter.
     */
    public static void loadMore(FindFriendActivity activity) {
        activity.friendAdapter.refresh();
    }
}
