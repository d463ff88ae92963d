/*
 * Searches members by keyword, a page at a time, and lets the user tick results while keeping
 * existing plus selected members at 100 or fewer. The selection is shared through
 * UserSession.persons. onCreate copies that list into selectedMembers and initViews empties it.
 * The back key, the count label and the back button each write selectedMembers back before
 * finishing. The list shows search history until search results are loaded. SearchMemberCallback
 * handles the server reply and reads the searching flag through isSearching.
 */
package com.iflytek.xmmusic.activitys;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.ArrayList;

import unnamed.SearchMemberCallback;
import unnamed.MemberItem;
import unnamed.AppServerClient;
import unnamed.FaceUtils;
import unnamed.UserSession;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.LoadingDialog;

/**
 * 搜索房间成员
 * 
 */
public class SearchMemberActivity extends BaseSearchActivity
{
    // 选中的成员列表
    public ArrayList<KtvPersosnInfo> selectedMembers;

    private TextView countView;

    // 房间现有成员数
    private int existingCount;

    // 被选中的新成员数加房间现有成员数
    private int totalCount;

    @Override
    protected void onCreate()
    {
        super.onCreate();
        initTitle();
        setTitle(getString(R.string.search_member_title));
        selectedMembers = new ArrayList<KtvPersosnInfo>();
        selectedMembers.addAll(UserSession.persons);
        // The caller passes the count under existedMembers, and it is 0 if absent. With 90
        // existing and 5 preselected, totalCount starts at 95.
        existingCount = getIntent().getIntExtra("existedMembers", 0);
        totalCount = existingCount + UserSession.persons.size();
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        searchInput.setHint(R.string.search_song_hint);
        rightButton.setVisibility(View.GONE);
        countView = (TextView) findViewById(R.id.count_tv);
        countView.setVisibility(View.VISIBLE);
        countView.setOnClickListener(this);
        // 每次进入清空已选成员队列
        UserSession.persons.clear();
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        super.onItemClick(parent, view, position, id);
        if ( !hasMore )
        { // 正在显示历史记录
            // The last history row is the clear-all entry; it wipes the member_table preferences
            // and empties the list.
            if ( historyList.size() == position + 1 )
            { // 彻底清除搜索记录
                SharedPreferences preferences = getSharedPreferences(
                        "member_table", MODE_PRIVATE);
                preferences.edit().clear().commit();
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
            }
            else
            { // 根据某项搜索记录搜索
                keyword = historyList.get(position);
                searchByText(keyword, true, false);
            }
        }
        else
        { // 正在显示搜索结果
            MemberItem member = (MemberItem) searchResults.get(position);
            saveHistory(member.person.username);
            // Deselecting is always allowed, but selecting needs totalCount below 100. At 99 one
            // more pick is allowed and brings it to 100; after that, new picks show the limit
            // toast.
            if ( member.isSelected() || totalCount < 100 )
            { // 满足点击条件
                member.setSelected(!member.isSelected());
                if ( member.isSelected() )
                { // 选中新成员
                    // This guard stops a person already in the list from being counted twice.
                    if ( !selectedMembers.contains(member.person) )
                    { // 列表中无此成员
                        selectedMembers.add(member.person);
                        totalCount++;
                    }
                }
                else
                { // 取消已选成员
                    selectedMembers.remove(member.person);
                    totalCount--;
                }
                // Refreshes the count label, which shows selectedMembers.size() and not
                // totalCount.
                loadData();
            }
            else
            { // 不满足点击条件，已达到100人
                FaceUtils.showToast(getString(R.string.out_of_100_limit));
            }
        }
    }

    /**
     * 本次搜索是否显示了进度框
     */
    private boolean searching = false;

    private HttpResultCallback searchCallback = new SearchMemberCallback(this);

    public static boolean isSearching(SearchMemberActivity activity)
    {
        return activity.searching;
    }

    @Override
    public final void searchByText(String keyword, boolean message)
    {
        searchByText(keyword, message, false);
    }

    @Override
    public final void searchByText(String keyword, boolean message, boolean renew)
    {
        // Kept so the callback can tell whether a dialog was shown for this search.
        searching = message;
        if ( loadingDialog == null )
        {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage(getString(R.string.searching_members));
        emptyText.setVisibility(View.GONE);
        if ( message )
        {
            loadingDialog.show();
        }
        // While a request runs, a new call only updates the dialog and the empty text and sends no
        // other request.
        if ( !isLoading )
        {
            // A new search restarts at page 1. With renew, pageIndex is kept as it is and the more
            // bar is shown.
            if ( !renew )
            {
                pageIndex = 1;
            }
            else
            {
                moreBar.setVisibility(View.VISIBLE);
            }
            // The keyword of the request now being sent is kept in lastKeyword.
            lastKeyword = keyword;
            isLoading = true;
            SignedRequest request = new SignedRequest("groupMemSearch");
            request.putString("keyWord", keyword);
            request.putInt("page", pageIndex);
            AppServerClient.send(request, searchCallback);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // Writes the selection back to the shared list before leaving.
            UserSession.persons.clear();
            UserSession.persons.addAll(selectedMembers);
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v)
    {
        if ( v == countView || v == backButton )
        {
            UserSession.persons.clear();
            UserSession.persons.addAll(selectedMembers);
            focusSearchInput();
            finish();
        }
    }

    private void loadData()
    {
        countView.setText(String.format(getString(R.string.select_y_person),
                selectedMembers.size()));
    }
}
